package o;

import android.content.Context;

import ch.bcv.melrivel.R;
import ch.melrivel.injection.annotation.qualifier.UIContext;

import javax.inject.Inject;

/**
 * The camera's permission dialog texts (ContextScopedProvidedModule maps them for a permanent
 * denial), read like ContactsPermissionTexts from the UI context.
 */
public class CameraDialogContent extends PermissionTexts {

    @Inject
    public CameraDialogContent(@UIContext final Context context) {
        this.title = context.getString(R.string.pkapp_P2P_geld_senden_00_alert2_kamera_1);
        this.message = context.getString(R.string.pkapp_P2P_geld_senden_00_alert2_kamera_2);
        this.route = "/noPermissionCamera";
        this.positiveButton = context.getString(R.string.pkapp_P2P_geld_senden_00_alert2_kontakte_10);
        this.negativeButton = context.getString(R.string.pkapp_P2P_geld_senden_00_alert2_kontakte_11);
    }
}
