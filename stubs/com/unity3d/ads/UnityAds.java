/*
 * Stand-in for Unity Ads (com.unity3d.ads), not served here. A placement is ready once the SDK is
 * initialised with a game id; showing it reports start and finish to the listeners.
 */
package com.unity3d.ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class UnityAds {
    public enum FinishState { COMPLETED }

    public enum UnityAdsError { SHOW_ERROR }

    private static final List<IUnityAdsListener> listeners = new ArrayList<>();
    private static String gameId;

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void initialize(Activity activity, String gameId, boolean testMode) {
        UnityAds.gameId = gameId;
    }

    public static boolean isReady(String placementId) {
        return gameId != null && !gameId.isEmpty();
    }

    public static void show(Activity activity, String placementId) {
        for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
            listener.onUnityAdsStart(placementId);
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        }
    }
}
