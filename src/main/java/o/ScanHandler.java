/*
 * Handler bound to a Looper chosen by the caller; it adds nothing else.
 */
package o;

import android.os.Handler;
import android.os.Looper;

public final class ScanHandler extends Handler {


    // CTOR

    public ScanHandler(final Looper looper) {
        super(looper);
    }
}
