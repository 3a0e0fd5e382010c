/*
 * Forwards each click to ActionHandler.onActionClick with the handler stored at construction; the
 * clicked view is ignored.
 */
package app;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    private ActionHandler target;

    public ActionClickListener(ActionHandler target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ActionHandler.onActionClick(this.target);
    }
}
