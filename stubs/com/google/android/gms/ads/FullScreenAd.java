/* Ads SDK stand-in (see MobileAds): what full-screen ads share. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public abstract class FullScreenAd {
    public static final long LOAD_MILLIS = 1000;

    private FullScreenContentCallback contentCallback;
    private boolean shown;

    protected static <T> void load(String adUnitId, AdLoadCallback<T> callback, Supplier<T> ad) {
        // No request is sent, unlike the real SDK; any non-empty id loads.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (adUnitId.isEmpty()) callback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id."));
            else callback.onAdLoaded(ad.get());
        }, LOAD_MILLIS);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        contentCallback = callback;
    }

    protected void present(Runnable reward) {
        FullScreenContentCallback callback = contentCallback;
        boolean again = shown;
        shown = true;
        // Nothing is displayed; every callback fires in one task.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (again) {
                callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown."));
                return;
            }
            callback.d();
            callback.c();
            reward.run();
            callback.a();
        });
    }
}
