package core;

import android.app.AlertDialog;
import android.content.Context;

import javax.inject.Inject;

/**
 * Shows the screens' message dialogs.
 */
public class DialogHelper {

    @Inject
    public DialogHelper() {
    }

    /** A dialog with a title, a message and one button, which runs [onButton] (if any) when tapped. */
    public void showDialog(Context context, String title, String message, String button, Runnable onButton) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(button, (dialog, which) -> {
                    if (onButton != null) {
                        onButton.run();
                    }
                })
                .show();
    }
}
