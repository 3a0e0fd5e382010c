/*
 * Runs as a callback that parses the stored store address into a Uri and passes it to the given
 * activity's openUri.
 */
package o;

import android.net.Uri;

import ch.melrivel.payment.ui.activities.base.BaseActivity;

/**
 * The mandatory update's button: opens the app's store page.
 */
public final class MandatoryUpdateListener implements Runnable {
    private final MandatoryUpdateHandler handler;
    private final String storeUrl;
    private final BaseActivity activity;

    public MandatoryUpdateListener(MandatoryUpdateHandler handler, String storeUrl, BaseActivity activity) {
        this.handler = handler;
        this.storeUrl = storeUrl;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The address is parsed on each run rather than at construction.
        activity.openUri(Uri.parse(storeUrl));
    }
}
