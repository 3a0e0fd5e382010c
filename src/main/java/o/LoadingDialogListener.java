/*
 * LoadingIndicator listener that reports each show or hide call to onLoadingEvent as a string
 * event. Subclasses may override onLoadingEvent, which does nothing here, and both show methods
 * report the same event.
 */
package o;

import android.app.Dialog;

public class LoadingDialogListener implements LoadingIndicator.Listener {
    protected void onLoadingEvent(String event) {
    }

    @Override
    public final void showLoadingDialog(Dialog dialog) {
        onLoadingEvent("showLoadingDialog");
    }

    @Override
    public final void showLoading() {
        onLoadingEvent("showLoadingDialog");
    }

    @Override
    public final void hideLoading() {
        onLoadingEvent("hideLoadingDialog");
    }
}
