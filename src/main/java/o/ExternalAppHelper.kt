/*
 * Shows the dialogs around a required external app, switches to that app or to its store page, and
 * records analytics events through AnalyticsTracker. showPreconditionsDialog wires its confirm
 * button to PreconditionsConfirmListener, which reaches onPreconditionsConfirmed and opens the
 * store page through the caller's ActivityResultLauncher. The other static entry points are called
 * from small listener classes that hold the helper instance, so they can reach the tracker. The
 * cancellation paths log the cancellation action, and store and app switches log the app switch
 * action after starting the activity.
 */
package o

import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import ch.bcv.melrivel.R
import ch.melrivel.payment.sc.business.google.firebase.analytics.enums.WhitelabelSwissQrCodeAction
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject

class ExternalAppHelper @Inject constructor(
    view: IntentFactory,
    private val holder: AnalyticsTracker
) {

    fun showPreconditionsDialog(context: Context, launcher: ActivityResultLauncher<Intent>, dependentPackage: String, cancellable: Boolean) {
        val dialog = MaterialAlertDialogBuilder(context)
            .setMessage(R.string.registration_description_dialog_preconditions)
            .setPositiveButton(R.string.registration_button_dialog_preconditions, PreconditionsConfirmListener(this, launcher, dependentPackage))
        // When not cancellable, there is no later button and back or outside taps don't dismiss
        // the dialog, so confirming is the only way out. When cancellable, the later button has a
        // null listener and just dismisses the dialog.
        if (cancellable) {
            dialog.setNegativeButton(R.string.registration_button_later, null)
        } else {
            dialog.setCancelable(false)
        }
        dialog.show()
    }

    companion object {
        private const val PLAY_STORE_URL = "https://play.google.com/store/apps/details?id="

        @JvmStatic
        fun isAppInstalled(context: Context, packageName: String): Boolean = AppInstallChecker.isInstalled(context, packageName)

        @JvmStatic
        fun launchIntentWithComponent(context: Context, packageName: String, className: String): Intent? {
            // Returns null when the package has no launch intent, for example when it isn't
            // installed. Otherwise the launch intent is pointed at the given component.
            return context.packageManager.getLaunchIntentForPackage(packageName)?.also { intent ->
                intent.component = ComponentName(packageName, className)
            }
        }

        @JvmStatic
        fun launchIntentWithAction(context: Context, packageName: String, action: String): Intent? {
            // Follows the same null rule as launchIntentWithComponent; only the action is
            // replaced.
            return context.packageManager.getLaunchIntentForPackage(packageName)?.also { intent ->
                intent.action = action
            }
        }

        @JvmStatic
        fun viewIntent(uri: Uri): Intent {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = uri
            return intent
        }

        @JvmStatic
        fun showCloseAccountDialog(context: Context) {
            MaterialAlertDialogBuilder(context)
                .setTitle(R.string.settings_title_close_account_dialog)
                .setMessage(R.string.settings_description_close_account_dialog)
                .setPositiveButton(R.string.registration_button_ok, null)
                .show()
        }

        private fun openPlayStore(startActivity: (Intent) -> Unit, packageName: String) {
            // The package name is appended as the store URL's id parameter, so package
            // com.example.app opens that app's details page.
            val uri = Uri.parse("$PLAY_STORE_URL$packageName")
            val intent = IntentFactory.newIntent().setAction(Intent.ACTION_VIEW)
            intent.data = uri
            // The caller chooses how the intent is started: a plain startActivity, or an
            // ActivityResultLauncher that reports back when the user returns.
            startActivity.invoke(intent)
        }

        @JvmStatic
        fun onDialogCancelled(impl: ExternalAppHelper, dialog: DialogInterface) {
            impl.holder.logQrCodeEvent(WhitelabelSwissQrCodeAction.NONTWINT_AFTER_CANCELLATION.action, null)
        }

        @JvmStatic
        fun onCancelClicked(impl: ExternalAppHelper, dialog: DialogInterface) {
            impl.holder.logQrCodeEvent(WhitelabelSwissQrCodeAction.NONTWINT_AFTER_CANCELLATION.action, null)
        }

        @JvmStatic
        fun openStoreAndTrack(impl: ExternalAppHelper, context: Context, packageName: String) {
            // The event is logged after the activity starts, so if startActivity throws, no event
            // is recorded.
            openPlayStore(context::startActivity, packageName)
            impl.holder.logQrCodeEvent(WhitelabelSwissQrCodeAction.NONTWINT_AFTER_APP_SWITCH.action, null)
        }

        @JvmStatic
        fun startAppAndTrack(context: Context, intent: Intent, impl: ExternalAppHelper, dialog: DialogInterface) {
            context.startActivity(intent)
            // Logs the same action as openStoreAndTrack, and again only after startActivity
            // returns.
            impl.holder.logQrCodeEvent(WhitelabelSwissQrCodeAction.NONTWINT_AFTER_APP_SWITCH.action, null)
        }

        @JvmStatic
        fun onPreconditionsConfirmed(impl: ExternalAppHelper, launcher: ActivityResultLauncher<Intent>, packageName: String, dialog: DialogInterface) {
            // Launching through the launcher lets the caller's result callback run when the user
            // returns from the store. No analytics event is logged on this path.
            openPlayStore(launcher::launch, packageName)
        }
    }
}
