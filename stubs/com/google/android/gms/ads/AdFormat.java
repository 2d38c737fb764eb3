/* Ads SDK stand-in (see MobileAds). */
package com.google.android.gms.ads;

public enum AdFormat {
    INTERSTITIAL, REWARDED
}
