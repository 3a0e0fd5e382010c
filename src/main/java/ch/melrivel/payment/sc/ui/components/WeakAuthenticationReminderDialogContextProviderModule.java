/*
 * Supplies the given reminder dialog's own Context under the UIContext qualifier, for code that is
 * injected alongside that dialog.
 */
package ch.melrivel.payment.sc.ui.components;

import android.content.Context;

import ch.melrivel.injection.annotation.qualifier.UIContext;

public abstract class WeakAuthenticationReminderDialogContextProviderModule {

    @UIContext
    public static Context provideContext(WeakAuthenticationReminderDialog weakAuthenticationReminderDialog) {
        return weakAuthenticationReminderDialog.getContext();
    }
}
