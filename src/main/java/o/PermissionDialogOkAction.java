package o;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** The OK of the permanently denied permission's dialog: opens the app's settings, where it can be granted. */
public class PermissionDialogOkAction implements DialogInterface.OnClickListener {
    private final PermissionDialogHandler handler;
    private final Context context;

    public PermissionDialogOkAction(PermissionDialogHandler handler, Context context) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null)));
    }
}
