package ads.signals;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import java.util.HashMap;
import java.util.Map;

import sdk.mediation.bridge.core.common.SignalBatch;
import sdk.mediation.bridge.core.common.signals.SignalListener;
import sdk.mediation.bridge.core.common.signals.SignalSource;

import org.json.JSONObject;

/**
 * The implementation of SignalSource to provide signal data.
 */
public class SignalCollector implements SignalSource {

    private static SignalStore signalStore;
    private static Map<String, String> signalCache;

    /**
     * Instantiate new collector instance.
     *
     * @param signalStore the store to access to adapters' signal data.
     */
    public SignalCollector(SignalStore signalStore) {
        SignalCollector.signalStore = signalStore;
    }

    /**
     * Requests new signal for given ad format and puts it to the SignalStore.
     *
     * @param context   the context for the request.
     * @param adUnitId  the ad unit id to request the signal.
     * @param adFormat  the ad format to request the signal.
     * @param signalBatch the instance to collect all the batch signals.
     */
    private void requestSignal(Context context, String adUnitId, AdFormat adFormat, SignalBatch signalBatch) {
        // Instantiate ad request object.
        AdRequest request = new AdRequest.Builder().c();

        // Prepare new signal data to be collected in the request.
        SignalData signalData = new SignalData(adUnitId);

        SignalLoadCallback loadCallback = new SignalLoadCallback(signalData, signalBatch);

        // Store the signal data by ad unit id.
        signalStore.put(adUnitId, signalData);

        // Start ad request for collection the signal token.
        QueryInfo.generate(context, adFormat, request, loadCallback);
    }

    @Override
    public void collectSignals(Context context, String[] interstitialUnitIds, String[] rewardedUnitIds, SignalListener signalListener) {
        SignalBatch signalBatch = new SignalBatch();

        // Start requesting signals for each interstitial ad unit id.
        for (String unitId : interstitialUnitIds) {
            signalBatch.begin();
            requestSignal(context, unitId, AdFormat.INTERSTITIAL, signalBatch);
        }

        // Start requesting signals for each rewarded ad unit id.
        for (String unitId : rewardedUnitIds) {
            signalBatch.begin();
            requestSignal(context, unitId, AdFormat.REWARDED, signalBatch);
        }

        // When both interstitial and rewarded requests are done, call the provided listener.
        signalBatch.whenDone(new CollectTask(signalListener));
    }

    /**
     * Reports the collected signal tokens to the listener.
     */
    private class CollectTask implements Runnable {

        private SignalListener callback;

        public CollectTask(SignalListener signalListener) {
            this.callback = signalListener;
        }

        @Override
        public void run() {
            // Prepare output data for storing all signal tokens.
            signalCache = new HashMap<>();

            String error = null;

            for (Map.Entry<String, SignalData> entry : signalStore.getSignals().entrySet()) {
                SignalData signal = entry.getValue();
                if (signal.getValue() != null)
                    signalCache.put(signal.getKey(), signal.getValue());
                if (signal.getError() != null)
                    error = signal.getError();
            }

            // If there is at least one signal, we consider successful collection and return it to
            // the listener.
            if (signalCache.size() > 0) {
                JSONObject signalJson = new JSONObject(signalCache);
                callback.onSignalsCollected(signalJson.toString());
            } else {
                // Otherwise, report the last error, or an empty result if there was none.
                if (error == null) {
                    callback.onSignalsCollected("");
                } else {
                    callback.onSignalsCollectionFailed(error);
                }
            }
        }
    }
}
