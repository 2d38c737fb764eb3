/* Mediation SDK stand-in (see AdCallback). */
package sdk.mediation.bridge.core.common.loading;

public class AdConfig {
    private final String adUnitId;

    public AdConfig(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
