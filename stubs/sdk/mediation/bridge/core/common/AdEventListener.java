/* Mediation SDK stand-in (see AdCallback). */
package sdk.mediation.bridge.core.common;

public interface AdEventListener {
    void onAdLoaded();

    void onAdFailedToLoad(int code, String message);

    void onAdOpened();

    void onAdImpression();

    void onAdClosed();

    void onAdFailedToShow(int code, String message);
}
