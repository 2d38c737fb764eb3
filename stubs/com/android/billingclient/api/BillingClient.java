/*
 * Stand-in for the Play billing client, which only talks to the Play Store's billing service, absent
 * here. It answers unpaid; only a test's own call to setPurchaseState marks a product owned or pending.
 */
package com.android.billingclient.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    public interface ConnectionListener {
        void onSetupFinished(BillingResult result);

        void onServiceDisconnected();
    }

    private static final Map<String, Integer> purchaseStates = new HashMap<>();
    private final h purchasesListener;

    public BillingClient(Context context, h purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    /** For tests only; UNSPECIFIED_STATE takes the purchase away. */
    public static void setPurchaseState(String productId, int state) {
        if (state == Purchase.PurchaseState.UNSPECIFIED_STATE) purchaseStates.remove(productId);
        else purchaseStates.put(productId, state);
    }

    public void startConnection(ConnectionListener listener) {
        listener.onSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public List<SkuDetails> querySkuDetails(List<String> productIds) {
        List<SkuDetails> details = new ArrayList<>();
        for (String productId : productIds) details.add(new SkuDetails(productId));
        return details;
    }

    public void queryPurchases(h listener) {
        List<Purchase> purchases = new ArrayList<>();
        for (int state : purchaseStates.values()) purchases.add(new Purchase(state));
        listener.a(new BillingResult(BillingResponseCode.OK), purchases);
    }

    public void launchBillingFlow(String productId) {
        Integer state = purchaseStates.get(productId);
        if (state == null) purchasesListener.a(new BillingResult(BillingResponseCode.USER_CANCELED), null);
        else purchasesListener.a(new BillingResult(BillingResponseCode.OK), List.of(new Purchase(state)));
    }
}
