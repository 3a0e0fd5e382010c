package app;

import android.content.Context;

/**
 * Holds the application context that the backend service's downloads (o.ImageDownloadTask) load
 * with, so no download is tied to an activity.
 */
public final class DownloadHandler {
    public final Context context;

    public DownloadHandler(Context context) {
        this.context = context;
    }
}
