package ads.signals;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the adapters' signal data by ad unit id.
 */
public class SignalStore {

    private final Map<String, SignalData> signals = new ConcurrentHashMap<>();

    public void put(String adUnitId, SignalData signal) {
        signals.put(adUnitId, signal);
    }

    public Map<String, SignalData> getSignals() {
        return signals;
    }
}
