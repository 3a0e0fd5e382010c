/*
 * Bridges a view click to the capture activity: each tap calls takePicture on the activity given
 * at construction, without checks.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.CaptureImageActivity;

public final class CaptureImageClickListener implements View.OnClickListener{

    private CaptureImageActivity activity;

    public CaptureImageClickListener(CaptureImageActivity captureImageActivity){
        this.activity = captureImageActivity;
    }

    @Override
    public final void onClick(View view){
        activity.takePicture();
    }
}
