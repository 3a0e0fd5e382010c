/*
 * Click listener that dismisses the menu dialog given to its constructor on every click.
 */
package core;

import android.view.View;

public final class DismissMenuClickListener implements View.OnClickListener {
    private MenuDialog dialog;

    public DismissMenuClickListener(MenuDialog menuDialog) {
        this.dialog = menuDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
