package ads.adapter;

import sdk.mediation.bridge.core.common.loading.AdLoadCallback;

/**
 * The base of the callback holders: the SDK's load callback of the current load.
 */
public abstract class BaseCallbacks {

    protected AdLoadCallback loadCallback;
}
