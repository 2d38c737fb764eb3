/* Billing stand-in (see BillingClient): the purchases listener. */
package com.android.billingclient.api;

import java.util.List;

public interface h {
    void a(BillingResult billingResult, List<Purchase> purchases);
}
