package common;

import android.os.Handler;
import android.os.Looper;

/**
 * The handler that the Bluetooth services post their GATT and pairing timeouts to, on the given
 * looper; clearing it cancels every pending timeout.
 */
public class TimeoutHandler extends Handler {
    public TimeoutHandler(Looper looper) {
        super(looper);
    }
}
