/*
 * Turns a module exception into a message dialog on the notification activity. It hides the
 * activity's loading indicator, maps the exception to a module error, resolves that error's key to
 * a message and shows it through the dialog helper. The helper and the resolver are fetched from
 * the activity's lazy holders only when an error arrives.
 */
package o;

import ch.melrivel.payment.ui.activities.notification.NotificationBaseActivity;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;
import ch.melrivel.walletapp.lib.commons.exceptions.AbstractModuleException;

public final class ActivityErrorHandler implements ModuleErrorListener {
    private NotificationBaseActivity activity;

    public ActivityErrorHandler(NotificationBaseActivity notificationBaseActivity) {
        this.activity = notificationBaseActivity;
    }

    @Override
    public final void onError(AbstractModuleException abstractModuleException) {
        NotificationBaseActivity notificationBaseActivity = this.activity;
        notificationBaseActivity.hideLoading();
        DialogHelper dialogHelper = notificationBaseActivity.dialogHelperLazy.get();
        ErrorMessageResolver errorMessageResolver = notificationBaseActivity.errorKeyToMessageResolverLazy.get();
        // toModuleError is called statically, so this mapping does not depend on the resolver
        // instance fetched above.
        ModuleError moduleError = ErrorMessageResolver.toModuleError(abstractModuleException);
        // If the exception maps to no module error, resolve receives a null key.
        dialogHelper.showMessageDialog(notificationBaseActivity, errorMessageResolver.resolve(moduleError == null ? null : moduleError.key), null);
    }
}
