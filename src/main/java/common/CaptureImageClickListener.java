/*
 * Sends every click to the held CaptureImageActivity's onViewClicked, whichever view was clicked.
 */
package common;

import android.view.View;

import ch.melrivel.payment.ui.activities.CaptureImageActivity;

public final class CaptureImageClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor; a null activity would make each click throw
     * NullPointerException.
     */
    private CaptureImageActivity activity;

    public CaptureImageClickListener(CaptureImageActivity captureImageActivity) {
        this.activity = captureImageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.onViewClicked();
    }
}
