/* Mediation SDK stand-in (see AdCallback). */
package sdk.mediation.bridge.core.common.signals;

import android.content.Context;

public interface SignalSource {
    void collectSignals(Context context, String[] interstitialUnitIds, String[] rewardedUnitIds, SignalListener signalListener);
}
