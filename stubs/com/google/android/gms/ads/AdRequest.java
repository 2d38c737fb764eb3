/* Ads SDK stand-in (see MobileAds). Builder.c() builds the request. */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest c() {
            return new AdRequest();
        }
    }
}
