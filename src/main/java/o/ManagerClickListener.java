/*
 * Passes every click to ScreenController.onButtonClicked with the controller given at
 * construction, ignoring the clicked View.
 */
package o;

import android.view.View;

public final class ManagerClickListener implements View.OnClickListener {
    private ScreenController manager;

    public ManagerClickListener(ScreenController manager) {
        this.manager = manager;
    }

    @Override
    public final void onClick(View view) {
        ScreenController.onButtonClicked(manager);
    }
}
