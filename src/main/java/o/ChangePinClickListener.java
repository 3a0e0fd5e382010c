/*
 * Forwards every click on the attached view to ChangePinActivity.onSaveClicked, passing the
 * activity given at construction.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.settings.changepin.ChangePinActivity;

public final class ChangePinClickListener implements View.OnClickListener {

    private ChangePinActivity activity;

    public ChangePinClickListener(ChangePinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ChangePinActivity.onSaveClicked(this.activity);
    }
}
