package com.example.mycraft;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.h;
import com.example.mycraft.constants.Skus;
import com.example.mycraft.utils.BillingHelper;
import com.example.mycraft.utils.RestrictionChecker;
import com.minecraft.addons.skins.R;

import java.util.List;

public class BillingActivity extends AppCompatActivity {
    private Button purchaseButton;
    private Button cancelButton;

    void queryPurchases() {
        BillingHelper.queryPurchases(new h() {
            @Override
            public void a(BillingResult billingResult, List<Purchase> purchases) {
                if(billingResult.b() == BillingClient.BillingResponseCode.OK) {
                    if (purchases != null) {
                        for (Purchase purchase : purchases) {
                            if (purchase.b() == Purchase.PurchaseState.PURCHASED || purchase.b() == Purchase.PurchaseState.PENDING) {
                                finish();
                                return;
                            }
                        }
                    }
                }
            }
        });
    }
    void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
    void showCancelIfRestricted() {
        if(RestrictionChecker.isRestrictedRegion(this) || RestrictionChecker.isRestrictedApp(this) || RestrictionChecker.isRestrictedDevice() || SplashActivity.userIsp.toLowerCase().contains("google"))
            cancelButton.setVisibility(View.VISIBLE);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing);
        purchaseButton = findViewById(R.id.btnBilling);
        purchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BillingHelper.launchPurchase(BillingActivity.this, Skus.PREMIUM);
            }
        });
        cancelButton = findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SplashActivity.billingRequired) {
                    goToMain();
                } else {
                    setResult(RESULT_OK);
                    finish();
                }

            }
        });
        if(SplashActivity.billingRequired) {
            cancelButton.setVisibility(View.GONE);
        }
        showCancelIfRestricted();
        queryPurchases();

    }


}
