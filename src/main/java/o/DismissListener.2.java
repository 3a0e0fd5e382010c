/*
 * Turns a dialog dismiss event into a call to the static DismissHandler.handleDismiss with the
 * handler given at construction; the dialog argument is ignored.
 */
package o;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    private DismissHandler handler;

    public DismissListener(DismissHandler ex) {
        this.handler = ex;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DismissHandler.handleDismiss(this.handler);
    }
}
