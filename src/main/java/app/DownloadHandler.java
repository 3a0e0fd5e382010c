package app;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands the outcome of a file download back on the thread of its looper (the main thread).
 */
public final class DownloadHandler extends Handler {
    public DownloadHandler(Looper looper) {
        super(looper);
    }
}
