package o

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import ch.melrivel.payment.ui.permissions.management.PermissionCase

/**
 * The rationale dialog of one permission (ContextScopedProvidedModule builds one for the camera and
 * one for the contacts), shown with the texts mapped for a permanent denial: its positive button
 * opens the app's system settings, where the permission can still be granted.
 */
class RationaleDialogBuilder(
    private val contents: Map<PermissionCase, PermissionTexts>,
    private val rationaleMode: RationaleMode,
    private val labels: RationaleLabels,
) : common.RationaleDialogBuilder() {

    override fun show(context: Context) {
        val content = contents[PermissionCase.DENIED_ALWAYS] ?: return
        AlertDialog.Builder(context)
            .setTitle(content.title)
            .setMessage(content.message)
            .setPositiveButton(content.positiveButton) { _, _ ->
                context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
            }
            .setNegativeButton(content.negativeButton, null)
            .show()
    }
}
