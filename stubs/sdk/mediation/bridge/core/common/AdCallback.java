/* Stand-in for the mediation SDK that loads the ads.* adapter, not served here: the types it uses. */
package sdk.mediation.bridge.core.common;

public interface AdCallback {
    void handleError(String error);
}
