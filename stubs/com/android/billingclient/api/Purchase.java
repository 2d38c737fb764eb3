/* Billing stand-in (see BillingClient): b() is the purchase state. */
package com.android.billingclient.api;

public class Purchase {
    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    private final int state;

    public Purchase(int state) {
        this.state = state;
    }

    public int b() {
        return state;
    }
}
