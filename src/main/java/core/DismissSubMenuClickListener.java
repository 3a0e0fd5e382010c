/*
 * Click listener that dismisses the sub-menu dialog given to its constructor on every click.
 */
package core;

import android.view.View;

public final class DismissSubMenuClickListener implements View.OnClickListener {
    private SubMenuDialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public DismissSubMenuClickListener(SubMenuDialog dialog) {
        this.dialog = dialog;
    }
}
