/* Billing stand-in (see BillingClient): b() is the product id. */
package com.android.billingclient.api;

public class SkuDetails {
    private final String productId;

    public SkuDetails(String productId) {
        this.productId = productId;
    }

    public String b() {
        return productId;
    }
}
