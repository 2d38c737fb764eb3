package ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import ads.adapter.BaseAdapter;
import ads.adapter.InterstitialAdapter;
import ads.adapter.RewardedAdapter;
import ads.signals.SignalCollector;
import ads.signals.SignalStore;

import com.google.android.gms.ads.FullScreenAd;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdk.mediation.bridge.core.common.AdCallback;
import sdk.mediation.bridge.core.common.AdEventListener;
import sdk.mediation.bridge.core.common.RewardedEventListener;
import sdk.mediation.bridge.core.common.loading.AdConfig;
import sdk.mediation.bridge.core.common.loading.AdLoadCallback;
import sdk.mediation.bridge.core.common.signals.SignalListener;

/** The adapter's example (see README): plays the mediation SDK for the unit ids given. */
@RunWith(RobolectricTestRunner.class)
public class AdapterExample {
    @Test
    public void run() {
        run(System.getProperty("interstitial", "interstitial-1").split(","),
                System.getProperty("rewarded", "rewarded-1").split(","), System.out::println);
    }

    static void run(String[] interstitial, String[] rewarded, Consumer<String> out) {
        Context context = RuntimeEnvironment.getApplication();
        SignalStore store = new SignalStore();
        new SignalCollector(store).collectSignals(context, interstitial, rewarded, events(out, "signals", SignalListener.class));
        shadowOf(Looper.getMainLooper()).idle();
        for (String unit : interstitial) {
            play(new InterstitialAdapter(context, store.getSignals().get(unit), new AdConfig(unit),
                    events(out, unit, AdCallback.class), events(out, unit, AdEventListener.class)), out, unit);
        }
        for (String unit : rewarded) {
            play(new RewardedAdapter(context, store.getSignals().get(unit), new AdConfig(unit),
                    events(out, unit, AdCallback.class), events(out, unit, RewardedEventListener.class)), out, unit);
        }
    }

    static void play(BaseAdapter<?> adapter, Consumer<String> out, String unit) {
        adapter.load(events(out, unit + " load callback", AdLoadCallback.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FullScreenAd.LOAD_MILLIS));
        adapter.showAd(Robolectric.buildActivity(Activity.class).setup().get());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T> T events(Consumer<String> out, String source, Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            StringBuilder event = new StringBuilder(source + ": " + method.getName());
            for (Object arg : args == null ? new Object[0] : args) event.append(' ').append(arg);
            out.accept(event.toString());
            return null;
        }));
    }
}
