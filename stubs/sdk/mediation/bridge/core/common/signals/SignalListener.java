/* Mediation SDK stand-in (see AdCallback). */
package sdk.mediation.bridge.core.common.signals;

public interface SignalListener {
    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String error);
}
