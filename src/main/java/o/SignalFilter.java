package o;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the filters that smooth a signal reading by reading; -200 stands for no estimate.
 */
public abstract class SignalFilter {
    protected final String filterName;
    protected final String loggerPrefix;
    protected long lastUpdateTime;
    protected double estimate;

    protected SignalFilter(String filterName, String loggerPrefix) {
        this.filterName = filterName;
        this.loggerPrefix = loggerPrefix;
    }

    public void reset() {
        this.estimate = -200.0D;
        this.lastUpdateTime = 0L;
    }

    public abstract double update(long timestamp, int measurement);

    /** The filter's state as JSON. */
    abstract JSONObject toJson() throws JSONException;
}
