/* Mediation SDK stand-in (see AdCallback). */
package sdk.mediation.bridge.core.common;

public interface RewardedEventListener {
    void onRewardedAdLoaded();

    void onRewardedAdFailedToLoad(int code, String message);

    void onRewardedAdOpened();

    void onAdImpression();

    void onUserEarnedReward();

    void onRewardedAdClosed();

    void onRewardedAdFailedToShow(int code, String message);
}
