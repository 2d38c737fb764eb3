package ads;

import static ads.AdapterExample.events;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import ads.adapter.BaseAdapter;
import ads.adapter.InterstitialAdapter;
import ads.adapter.RewardedAdapter;
import ads.signals.SignalCollector;
import ads.signals.SignalData;
import ads.signals.SignalStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdk.mediation.bridge.core.common.AdCallback;
import sdk.mediation.bridge.core.common.AdEventListener;
import sdk.mediation.bridge.core.common.RewardedEventListener;
import sdk.mediation.bridge.core.common.loading.AdConfig;
import sdk.mediation.bridge.core.common.signals.SignalListener;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest {
    private final List<String> out = new ArrayList<>();

    @Test
    public void signalsThenInterstitialAndRewardedAdsLoadAndShow() throws Exception {
        AdapterExample.run(new String[] {"i1", "i2"}, new String[] {"r1"}, out::add);
        JSONObject signals = new JSONObject(out.remove(0).substring("signals: onSignalsCollected ".length()));
        assertEquals(3, signals.length());
        assertEquals(List.of("i1: onAdLoaded", "i1 load callback: onAdLoaded", "i1: onAdOpened", "i1: onAdImpression",
                "i1: onAdClosed"), out.subList(0, 5));
        assertEquals(List.of("r1: onRewardedAdLoaded", "r1 load callback: onAdLoaded", "r1: onRewardedAdOpened",
                "r1: onAdImpression", "r1: onUserEarnedReward", "r1: onRewardedAdClosed"), out.subList(10, 16));
    }

    @Test
    public void showingBeforeLoadOrFailingToLoadReportsTheError() {
        AdCallback callback = events(out::add, "sdk", AdCallback.class);
        Context context = RuntimeEnvironment.getApplication();
        SignalStore store = new SignalStore();
        SignalData failed = new SignalData("i");
        failed.setError("Timeout");
        store.put("i", failed);
        new SignalCollector(store).collectSignals(context, new String[0], new String[0], events(out::add, "s", SignalListener.class));
        for (BaseAdapter<?> adapter : List.of(
                new InterstitialAdapter(context, null, new AdConfig(""), callback, events(out::add, "i", AdEventListener.class)),
                new RewardedAdapter(context, null, new AdConfig(""), callback, events(out::add, "r", RewardedEventListener.class)))) {
            adapter.showAd(null);
            AdapterExample.play(adapter, out::add, "");
        }
        String error = "sdk: handleError No ad loaded for ad unit ";
        assertEquals(List.of("s: onSignalsCollectionFailed Timeout", error, "i: onAdFailedToLoad 1 Code: 1, Message: Invalid ad unit id.", error,
                error, "r: onRewardedAdFailedToLoad 1 Code: 1, Message: Invalid ad unit id.", error), out);
    }
}
