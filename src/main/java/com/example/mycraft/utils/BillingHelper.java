package com.example.mycraft.utils;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.h;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingHelper {
    public static final Map<String, SkuDetails> skuDetails = new HashMap<>();
    public static boolean purchased = false;
    private static BillingClient billingClient;
    private static Activity paywall;

    public interface ConnectionCallback {
        void onSuccess();

        void onDisconnected();
    }

    public static void connect(Activity activity, ConnectionCallback callback, List<String> productIds) {
        billingClient = new BillingClient(activity.getApplicationContext(), BillingHelper::onPurchasesUpdated);
        billingClient.startConnection(new BillingClient.ConnectionListener() {
            @Override
            public void onSetupFinished(BillingResult result) {
                if (result.b() != BillingClient.BillingResponseCode.OK) {
                    callback.onDisconnected();
                    return;
                }
                for (SkuDetails detail : billingClient.querySkuDetails(productIds)) skuDetails.put(detail.b(), detail);
                queryPurchases((purchasesResult, purchases) -> {
                    purchased = hasPurchase(purchasesResult, purchases);
                    callback.onSuccess();
                });
            }

            @Override
            public void onServiceDisconnected() {
                callback.onDisconnected();
            }
        });
    }

    public static void queryPurchases(h listener) {
        billingClient.queryPurchases(listener);
    }

    /** Launches the purchase flow; a completed purchase closes the paywall with RESULT_OK. */
    public static void launchPurchase(Activity activity, String productId) {
        paywall = activity;
        billingClient.launchBillingFlow(productId);
    }

    private static void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (hasPurchase(result, purchases)) {
            purchased = true;
            if (paywall != null) {
                paywall.setResult(Activity.RESULT_OK);
                paywall.finish();
                paywall = null;
            }
        }
    }

    private static boolean hasPurchase(BillingResult result, List<Purchase> purchases) {
        if (result.b() != BillingClient.BillingResponseCode.OK || purchases == null) return false;
        for (Purchase purchase : purchases) {
            if (purchase.b() == Purchase.PurchaseState.PURCHASED) return true;
        }
        return false;
    }
}
