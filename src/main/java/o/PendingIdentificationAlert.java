/*
 * Shows the in-app alert for an identification that is still pending. Its header, body and
 * OK-button text come from string resources, and the alert goes through the injected
 * AlertDisplayer. isPending is the matching check on an IdentificationState.
 */
package o;

import android.content.Context;

import ch.bcv.melrivel.R;
import ch.melrivel.issuing.walletapp.model.IdentificationState;

import dagger.Lazy;

import javax.inject.Inject;

public class PendingIdentificationAlert {
    private Lazy<AlertDisplayer> alertDisplayer;

    @Inject
    public PendingIdentificationAlert(Lazy<AlertDisplayer> lazy) {
        this.alertDisplayer = lazy;
    }

    public static boolean isPending(IdentificationState identificationState) {
        // Calling equals on the constant means a null state counts as not pending instead of
        // throwing.
        return IdentificationState.PENDING.equals(identificationState);
    }

    public final void showPendingAlert(Context context, Runnable runnable) {
        String string = context.getString(R.string.pkapp_identificationpending_inappalert_header);
        String string2 = context.getString(R.string.pkapp_identificationpending_inappalert_body);
        String string3 = context.getString(R.string.pkapp_identificationpending_inappalert_button_ok);
        // The dagger Lazy creates the displayer on the first alert, not at injection. The runnable
        // is passed on unchanged.
        this.alertDisplayer.get().showAlert(context, string, string2, string3, runnable);
    }
}
