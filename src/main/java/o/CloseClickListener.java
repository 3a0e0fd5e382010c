/*
 * Click handler that logs a message under CaptureImageActivity.TAG and then finishes the activity
 * given to its constructor; the clicked view is not used.
 */
package o;

import android.app.Activity;
import android.view.View;

import ch.melrivel.payment.ui.activities.CaptureImageActivity;

public final class CloseClickListener implements View.OnClickListener {
    private CaptureImageActivity activity;

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        Logger.log(CaptureImageActivity.TAG, "Close button clicked");
        activity.finish();
    }

    public CloseClickListener(CaptureImageActivity activity) {
        this.activity = activity;
    }
}
