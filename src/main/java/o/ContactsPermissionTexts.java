/*
 * Fills the shared permission text fields with the contacts-permission strings, read from
 * resources through the injected UI context, so a generic permission prompt can show them.
 */
package o;

import android.content.Context;

import ch.bcv.melrivel.R;
import ch.melrivel.injection.annotation.qualifier.UIContext;

import javax.inject.Inject;

public class ContactsPermissionTexts extends PermissionTexts {

    @Inject
    public ContactsPermissionTexts(@UIContext final Context context) {
        this.title = context.getString(R.string.pkapp_P2P_geld_senden_00_alert2_kontakte_1);
        this.message = context.getString(R.string.pkapp_P2P_geld_senden_00_alert2_kontakte_2);
        // The route is a fixed string, unlike the four texts around it, which come from resources.
        this.route = "/noPermissionContacts";
        this.positiveButton = context.getString(R.string.pkapp_P2P_geld_senden_00_alert2_kontakte_10);
        this.negativeButton = context.getString(R.string.pkapp_P2P_geld_senden_00_alert2_kontakte_11);
    }
}
