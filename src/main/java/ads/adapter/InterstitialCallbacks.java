package ads.adapter;

import sdk.mediation.bridge.core.common.AdEventListener;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The class to hold all callbacks for InterstitialAd event.
 */
public class InterstitialCallbacks extends BaseCallbacks {

    private final AdEventListener listener;
    private final InterstitialAdapter adapter;

    public InterstitialCallbacks(AdEventListener listener, InterstitialAdapter adapter) {
        this.listener = listener;
        this.adapter = adapter;
    }

    private final InterstitialAdLoadCallback interstitialCallback = new InterstitialAdLoadCallback() {
        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            super.onAdFailedToLoad(error);
            listener.onAdFailedToLoad(error.a(), error.toString());
        }

        @Override
        public void onAdLoaded(InterstitialAd interstitial) {
            super.onAdLoaded(interstitial);
            listener.onAdLoaded();
            interstitial.setFullScreenContentCallback(fullScreenListener);
            adapter.setAd(interstitial);
            if (loadCallback != null)
                loadCallback.onAdLoaded();
        }
    };

    private final FullScreenContentCallback fullScreenListener = new FullScreenContentCallback() {
        @Override
        public void a() {
            super.a();
            listener.onAdClosed();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError error) {
            super.onAdFailedToShowFullScreenContent(error);
            listener.onAdFailedToShow(error.a(), error.toString());
        }

        @Override
        public void c() {
            super.c();
            listener.onAdImpression();
        }

        @Override
        public void d() {
            super.d();
            listener.onAdOpened();
        }
    };

    public InterstitialAdLoadCallback getInterstitialCallback() {
        return interstitialCallback;
    }
}
