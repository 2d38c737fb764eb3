package com.example.mycraft;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.SkuDetails;
import com.example.mycraft.constants.Skus;
import com.example.mycraft.utils.BillingHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.minecraft.addons.skins.R;

import cz.msebera.android.httpclient.Header;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SplashActivity extends AppCompatActivity {
    static boolean billingRequired = true; // billing is required by default
    static boolean closeEnabled = true;
    static String userIsp = "";
    static boolean inRestrictedCountry = false;
    static String geoIpUrl = "http://ip-api.com/json";
    static String configUrl = "https://raw.githubusercontent.com/sample-user/manga/master/MCPEMod.json";

    void checkBilling() {
        List<String> skuList = new ArrayList<>();
        skuList.add(Skus.PREMIUM);
        BillingHelper.connect(this, new BillingHelper.ConnectionCallback() {
            @Override
            public void onSuccess() {

                ArrayList<String> productIDs = new ArrayList<>();
                for (Map.Entry<String, SkuDetails> entry : BillingHelper.skuDetails.entrySet()) {
                    productIDs.add(entry.getValue().b());
                }
                if (BillingHelper.purchased) {
                    try {
                        goToMain();
                    } catch (Exception e) {
                        Log.e("TAG", "onSuccess: " + e.getMessage());
                    }
                } else {
                    Intent intent = new Intent(SplashActivity.this, BillingActivity.class);
                    startActivityForResult(intent, 1);
                }
            }

            @Override
            public void onDisconnected() {
                Log.e("TAG", "disConnected: ");
            }
        }, skuList);
    }

    void fetchCountry() {
        AsyncHttpClient ipClient = new AsyncHttpClient();
        ipClient.get(geoIpUrl, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JsonObject ipJson = new JsonParser().parse(new String(responseBody, StandardCharsets.UTF_8)).getAsJsonObject();

                String country = ipJson.get("countryCode").getAsString();
                userIsp = ipJson.get("isp").getAsString();
                Log.e("TAG", "onSuccess: "+userIsp );
                // call origin server
                ipClient.get(configUrl,
                        new AsyncHttpResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                                JsonObject res = new JsonParser().parse(new String(response, StandardCharsets.UTF_8)).getAsJsonObject();
                                JsonArray arr = res.get("countries").getAsJsonArray();
                                closeEnabled = res.get("close").getAsBoolean();
                                billingRequired = res.get("billing").getAsBoolean();
                                Log.e("TAG", "onSuccess: "+billingRequired );
                                for (int i = 0; i < arr.size(); i++) {
                                    if (arr.get(i).toString().contains(country.toUpperCase())) {
                                        inRestrictedCountry = true;
                                        break;
                                    }
                                }
                                if (!inRestrictedCountry) {
                                    goToMain();
                                } else {
                                    if(!billingRequired) goToMain();
                                    else checkBilling();
                                }

                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                goToMain();
                            }
                        });
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                goToMain();
            }
        });

    }

    void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        fetchCountry();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) goToMain();
    }


}
