package o;

import android.content.Context;
import android.content.DialogInterface;

/** Shows short messages and dialogs (o.UiOptions, o.PermissionDialogHandler). */
public interface Toaster {
    /** A dialog with its title, message and two buttons; the buttons run their listeners. */
    void showDialog(Context context, String title, String message, String positiveButtonText, String negativeButtonText,
            DialogInterface.OnClickListener positiveAction, DialogInterface.OnClickListener negativeAction);
}
