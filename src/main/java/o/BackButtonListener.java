/*
 * Click listener that logs a debug message under the capture activity's log tag, then hands the
 * click to that activity's back-press handling.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.CaptureImageActivity;

public final class BackButtonListener implements View.OnClickListener
{
    private CaptureImageActivity activity;
    
    public BackButtonListener(final CaptureImageActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        final CaptureImageActivity captureImageActivity = this.activity;
        AppLog.debug(CaptureImageActivity.LOG_TAG, "Back button clicked");
        captureImageActivity.onBackPressed();
    }
}
