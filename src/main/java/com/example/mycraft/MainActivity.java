package com.example.mycraft;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.android.billingclient.api.SkuDetails;
import com.example.mycraft.constants.Skus;
import com.example.mycraft.utils.AppPrefs;
import com.example.mycraft.utils.BillingHelper;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.minecraft.addons.skins.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import vn.aib.ratedialog.c_2;

public class MainActivity extends FlutterActivity implements c_2.g_2 {

    private InterstitialAd interstitialAd;
    String openPath = "";
    String sharePath = "";
    boolean adToggle = false;
    MethodChannel.Result flutterResult = null;


    private void handleMethodCall(MethodCall call, MethodChannel.Result result) {
        flutterResult = result;
        switch (call.a) {
            case "openWith":
                openPath = call.a("path");
                openPath(openPath);
                result.success(null);
                break;
            case "shareFile":
                sharePath = call.a("pathShare");
                shareFile(sharePath);
                result.success(null);
                break;
            case "getCountry":
                result.success(SplashActivity.inRestrictedCountry);
                break;
            case "intall":
                installMinecraft(this);
                result.success(null);
                break;
            case "loadAds":
                loadAds(result);
                break;
            case "checkPurchase":
                if(SplashActivity.billingRequired) {
                    result.success(true);
                } else {
                    checkPurchase(result);
                }
                break;
            case "rateAuto":
                showRateAutoDialog();
                result.success(null);
                break;
            case "rate":
                showRateDialog();
                result.success(null);
                break;
            case "getPath":
                String path = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS).getPath();
                result.success(path);
                break;
            case "checkMineCraft":
                result.success(true);
                break;
            default:
                result.notImplemented();
                break;
        }
    }

    private void openPath(String path) {
        File file = new File(path);
        Uri data = FileProvider.getUriForFile(getActivity(), "com.minecraft.addons.skins", file);
        String type = getContentResolver().getType(data);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(data, type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    public static void rateApp(Context activity) {
        Intent gotoMarket = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        gotoMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        gotoMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(gotoMarket);
    }
    private void shareFile(String path) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        Uri fileUri = FileProvider.getUriForFile(getActivity(), "com.minecraft.addons.skins", new File(path));
        shareIntent.setType("*/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        startActivity(Intent.createChooser(shareIntent, "Share File"));
    }

    private void showRateDialog() {
        if (AppPrefs.getInstance(this).getInt("rate") < 2) {
            c_2 rateDialog = new c_2(this);
            rateDialog.g(this);
            rateDialog.i();
        }

    }

    private void showRateAutoDialog() {
        c_2 rateDialog = new c_2(this);
        rateDialog.g(this);
        rateDialog.i();
    }

    @Override
    public void r(float star) {

    }

    @Override
    public void u(float star) {
        if (star > 2.0f) {
            int rateCount = AppPrefs.getInstance(this).getInt("rate");
            rateCount++;
            AppPrefs.getInstance(this).putInt("rate", rateCount);
            rateApp(this);
        }
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void x(@NonNull FlutterEngine flutterEngine) {
        super.x(flutterEngine);
        new MethodChannel(flutterEngine.h().g(), "minecraft")
                .setMethodCallHandler((call, result) -> handleMethodCall(call, result));
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                loadInterstitial();
            }
        });
        UnityAds.addListener(new UnityListener());
        UnityAds.initialize(this, getString(R.string.unityGameID), unityTestMode);

    }

    private boolean unityTestMode = false;
    public void showUnityAd() {
        if (UnityAds.isReady(getString(R.string.adInterUnitId))) {
            UnityAds.show(this, getString(R.string.adInterUnitId));
        } else {
            flutterResult.success(true);
        }
    }

    private class UnityListener implements IUnityAdsListener {

        @Override
        public void onUnityAdsReady(String placementId) {

        }

        @Override
        public void onUnityAdsStart(String placementId) {

        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
            flutterResult.success(true);
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
            flutterResult.success(true);
        }
    }
    void checkPurchase(MethodChannel.Result result) {
        List<String> skuList = new ArrayList<>();
        skuList.add(Skus.PREMIUM);
        BillingHelper.connect(this, new BillingHelper.ConnectionCallback() {
            @Override
            public void onSuccess() {

                ArrayList<String> productIDs = new ArrayList<>();
                for (Map.Entry<String, SkuDetails> entry : BillingHelper.skuDetails.entrySet()) {
                    productIDs.add(entry.getValue().b());
                }
                if(BillingHelper.purchased) {
                    try {
                        flutterResult = null;
                        result.success(true);
                    } catch(Exception e) {
                        Log.e("TAG", "onSuccess: "+e.getMessage() );
                    }
                } else {
                    Intent intent = new Intent(MainActivity.this, BillingActivity.class);
                    startActivityForResult(intent, 1);
                }
            }

            @Override
            public void onDisconnected() {
                Log.e("TAG", "disConnected: ");
            }
        }, skuList);
    }
    public void installMinecraft(Context activity) {
        Intent gotoMarket = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.mojang.minecraftpe"));
        gotoMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        gotoMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(gotoMarket);
    }
    void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().c();

        InterstitialAd.load(
                this,
                getString(R.string.inter_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.i(MainActivity.class.getSimpleName(), loadAdError.c());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void a() {
                                super.a();
                                adToggle = !adToggle;
                                interstitialAd = null;
                                loadInterstitial();
                                flutterResult.success(true);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                                showUnityAd();
                                loadInterstitial();
                            }
                        });

                        Log.i(MainActivity.class.getSimpleName(), "onAdLoaded");
                    }
                });


    }

    void loadAds(MethodChannel.Result result) {
        if(!BillingHelper.purchased) {
            if (interstitialAd != null) {
                interstitialAd.show(this);
            } else {
                loadInterstitial();
                showUnityAd();
            }
        } else {
            result.success(true);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if(flutterResult!=null) {
                    Log.e("TAG", "onActivityResult: "+SplashActivity.inRestrictedCountry+"   "+BillingHelper.purchased);
                    if(SplashActivity.inRestrictedCountry && !BillingHelper.purchased)
                        flutterResult.success(false);
                    else flutterResult.success(true);
                }
            }
        }
        if(requestCode == 2) {
            if(resultCode == RESULT_CANCELED) {
                adToggle = !adToggle;
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                } else {
                    loadInterstitial();
                    flutterResult.success(false);
                }
            } else {
                Log.e("TAG", "onActivityResult: errrr");
                flutterResult.success(true);
            }
        }
    }
}
