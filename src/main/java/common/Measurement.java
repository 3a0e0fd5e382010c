/*
 * Base for a numeric reading with a value and a timestamp starting at 0; subclasses define update
 * and the JSON form.
 */
package common;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Measurement {
    public double value;
    public long timestamp = 0;

    public Measurement(double value) {
        this.value = value;
    }

    public final double getValue() {
        return value;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    protected abstract boolean update(long timeFrame, double newValue);

    /**
     * No-op unless a subclass overrides it.
     */
    public void reset() {
    }

    protected abstract JSONObject toJson() throws JSONException;
}
