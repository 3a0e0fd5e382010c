/*
 * Click listener that logs a debug message under the capture activity's log tag, then asks that
 * activity to take a picture.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.CaptureImageActivity;

public final class TakePictureClickListener implements View.OnClickListener
{
    private CaptureImageActivity activity;
    
    public TakePictureClickListener(final CaptureImageActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        final CaptureImageActivity captureImageActivity = this.activity;
        AppLog.debug(CaptureImageActivity.LOG_TAG, "Take picture clicked");
        captureImageActivity.takePicture();
    }
}
