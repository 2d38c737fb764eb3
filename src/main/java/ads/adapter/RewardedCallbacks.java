package ads.adapter;

import sdk.mediation.bridge.core.common.RewardedEventListener;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * The class to hold all callbacks for RewardedAd event.
 */
public class RewardedCallbacks extends BaseCallbacks {

    private final RewardedEventListener listener;
    private final RewardedAdapter adapter;

    public RewardedCallbacks(RewardedEventListener listener, RewardedAdapter adapter) {
        this.listener = listener;
        this.adapter = adapter;
    }

    private final RewardedAdLoadCallback rewardedCallback = new RewardedAdLoadCallback() {
        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            listener.onRewardedAdFailedToLoad(loadAdError.a(), loadAdError.toString());
        }

        @Override
        public void onAdLoaded(RewardedAd rewardedAd) {
            super.onAdLoaded(rewardedAd);
            listener.onRewardedAdLoaded();
            rewardedAd.setFullScreenContentCallback(fullScreenListener);
            adapter.setAd(rewardedAd);
            if (loadCallback != null)
                loadCallback.onAdLoaded();
        }
    };

    private final OnUserEarnedRewardListener rewardListener = new OnUserEarnedRewardListener() {
        @Override
        public void onUserEarnedReward(RewardItem rewardItem) {
            listener.onUserEarnedReward();
        }
    };

    private final FullScreenContentCallback fullScreenListener = new FullScreenContentCallback() {
        @Override
        public void a() {
            super.a();
            listener.onRewardedAdClosed();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError error) {
            super.onAdFailedToShowFullScreenContent(error);
            listener.onRewardedAdFailedToShow(error.a(), error.toString());
        }

        @Override
        public void c() {
            super.c();
            listener.onAdImpression();
        }

        @Override
        public void d() {
            super.d();
            listener.onRewardedAdOpened();
        }
    };

    public RewardedAdLoadCallback getRewardedCallback() {
        return rewardedCallback;
    }

    public OnUserEarnedRewardListener getRewardListener() {
        return rewardListener;
    }
}
