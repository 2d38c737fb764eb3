package ads.adapter;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import ads.signals.SignalData;
import sdk.mediation.bridge.core.common.AdCallback;
import sdk.mediation.bridge.core.common.AdErrors;
import sdk.mediation.bridge.core.common.RewardedEventListener;
import sdk.mediation.bridge.core.common.loading.AdConfig;
import sdk.mediation.bridge.core.common.loading.AdLoadCallback;

/**
 * The adapter for RewardedAd to manage its callback events.
 */
public class RewardedAdapter extends BaseAdapter<RewardedAd> {

    public RewardedAdapter(Context context, SignalData signal, AdConfig adConfig, AdCallback callback, RewardedEventListener listener) {
        super(context, adConfig, signal, callback);
        callbacks = new RewardedCallbacks(listener, this);
    }

    @Override
    public void showAd(Activity activity) {
        if (ad != null)
            ad.show(activity, ((RewardedCallbacks) callbacks).getRewardListener());
        else
            callback.handleError(AdErrors.fromConfig(config));
    }

    @Override
    protected void loadAd(AdRequest request, AdLoadCallback adLoadCallback) {
        RewardedAd.load(context, config.getAdUnitId(), request, ((RewardedCallbacks) callbacks).getRewardedCallback());
    }

}
