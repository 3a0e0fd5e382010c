/*
 * Shows the dialog for a permission that is always denied, using texts and a tracking event looked
 * up in an injected map keyed by PermissionCase. showDeniedAlwaysDialog finds the entry and passes
 * it to showDialog. showDialog tracks the event, then asks the Toaster for a two-button dialog
 * whose positive action receives this handler and the context.
 */
package o;

import android.content.Context;

import ch.melrivel.payment.ui.permissions.management.PermissionCase;

import java.util.Map;

import javax.inject.Inject;

public class PermissionDialogHandler {
    final AnalyticsReporter analyticsReporter;
    private final Map<PermissionCase, PermissionCaseInfo> actions;
    private final Toaster toaster;

    @Inject
    public PermissionDialogHandler(Map<PermissionCase, PermissionCaseInfo> actions, Toaster toaster, AnalyticsReporter analyticsReporter) {
        this.actions = actions;
        this.toaster = toaster;
        this.analyticsReporter = analyticsReporter;
    }

    public final void showDeniedAlwaysDialog(Context context) {
        PermissionCaseInfo sendActions = this.actions.get(PermissionCase.DENIED_ALWAYS);
        // A missing DENIED_ALWAYS entry throws IllegalStateException instead of silently showing
        // nothing.
        if (sendActions != null) {
            showDialog(sendActions, context);
            return;
        }
        throw new IllegalStateException(new StringBuilder("No information provided for the dialog in case:").append(PermissionCase.DENIED_ALWAYS).append(" cannot proceed").toString());
    }

    private void showDialog(PermissionCaseInfo permissionCaseInfo, Context context) {
        // The event is tracked before the dialog is requested, so it is recorded even if showing
        // the dialog fails.
        this.analyticsReporter.track(permissionCaseInfo.trackingEvent);
        Toaster toaster = this.toaster;
        PermissionDialogOkAction okAction = new PermissionDialogOkAction(this, context);
        toaster.showDialog(context, permissionCaseInfo.title, permissionCaseInfo.message, permissionCaseInfo.positiveButtonText, permissionCaseInfo.negativeButtonText, okAction, null);
    }
}
