/*
 * Click handler that closes the given location error dialog; it is wired to that dialog's
 * secondary button.
 */
package o;

import android.view.View;

public final class DismissListener implements View.OnClickListener {

    private LocationErrorDialog dialog;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

    public DismissListener(final LocationErrorDialog dialog) {
        this.dialog = dialog;
    }
}
