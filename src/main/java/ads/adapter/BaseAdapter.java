package ads.adapter;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import ads.signals.SignalData;
import sdk.mediation.bridge.core.common.AdCallback;
import sdk.mediation.bridge.core.common.loading.AdConfig;
import sdk.mediation.bridge.core.common.loading.AdLoadCallback;

/**
 * The base of the adapters: loads an ad of type T for the SDK and shows it.
 */
public abstract class BaseAdapter<T> {

    protected final Context context;
    protected final AdConfig config;
    protected final SignalData signal;
    protected final AdCallback callback;
    protected BaseCallbacks callbacks;
    protected T ad;

    public BaseAdapter(Context context, AdConfig config, SignalData signal, AdCallback callback) {
        this.context = context;
        this.config = config;
        this.signal = signal;
        this.callback = callback;
    }

    public void setAd(T ad) {
        this.ad = ad;
    }

    public abstract void showAd(Activity activity);

    protected abstract void loadAd(AdRequest request, AdLoadCallback adLoadCallback);

    /**
     * Called by the SDK to load an ad.
     */
    public void load(AdLoadCallback loadCallback) {
        AdRequest request = new AdRequest.Builder().c();
        callbacks.loadCallback = loadCallback;
        loadAd(request, loadCallback);
    }
}
