/* Mediation SDK stand-in (see AdCallback). */
package sdk.mediation.bridge.core.common.loading;

public interface AdLoadCallback {
    void onAdLoaded();
}
