package ads.signals;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import sdk.mediation.bridge.core.common.SignalBatch;

/**
 * Keeps the query token, or the error, of one signal request and ends it in its batch.
 */
public class SignalLoadCallback extends QueryInfoGenerationCallback {

    private final SignalData signal;
    private final SignalBatch batch;

    public SignalLoadCallback(SignalData signal, SignalBatch batch) {
        this.signal = signal;
        this.batch = batch;
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        signal.setValue(queryInfo.getQuery());
        batch.end();
    }

    @Override
    public void onFailure(String error) {
        signal.setError(error);
        batch.end();
    }
}
