/* Mediation SDK stand-in (see AdCallback). */
package sdk.mediation.bridge.core.common;

import sdk.mediation.bridge.core.common.loading.AdConfig;

public class AdErrors {
    /** The error for an ad unit that has no ad to show. */
    public static String fromConfig(AdConfig config) {
        return "No ad loaded for ad unit " + config.getAdUnitId();
    }
}
