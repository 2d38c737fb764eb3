package ads.adapter;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.signals.SignalData;
import sdk.mediation.bridge.core.common.AdCallback;
import sdk.mediation.bridge.core.common.AdErrors;
import sdk.mediation.bridge.core.common.AdEventListener;
import sdk.mediation.bridge.core.common.loading.AdConfig;
import sdk.mediation.bridge.core.common.loading.AdLoadCallback;

/**
 * The adapter for InterstitialAd to manage its callback events.
 */
public class InterstitialAdapter extends BaseAdapter<InterstitialAd> {

    public InterstitialAdapter(Context context, SignalData signal, AdConfig adConfig, AdCallback callback, AdEventListener listener) {
        super(context, adConfig, signal, callback);
        callbacks = new InterstitialCallbacks(listener, this);
    }

    @Override
    public void showAd(Activity activity) {
        if (ad != null)
            ad.show(activity);
        else
            callback.handleError(AdErrors.fromConfig(config));
    }

    @Override
    protected void loadAd(AdRequest request, AdLoadCallback adLoadCallback) {
        InterstitialAd.load(context, config.getAdUnitId(), request, ((InterstitialCallbacks) callbacks).getInterstitialCallback());
    }

}
