package ads.signals;

/**
 * The signal of one ad unit: its query token once collected, or the error of its request.
 */
public class SignalData {

    private final String key;
    private String value;
    private String error;

    public SignalData(String adUnitId) {
        this.key = adUnitId;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
