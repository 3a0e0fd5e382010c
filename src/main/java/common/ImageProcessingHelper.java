package common;

import android.content.Context;
import android.os.Handler;

/**
 * Processes picked images for the screens; it keeps the application context it reads them with and
 * the main-thread handler its results are posted on (ProvidedServicesModule makes it).
 */
public class ImageProcessingHelper {
    final Context context;
    final Handler handler;

    public ImageProcessingHelper(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }
}
