/*
 * Confirm button listener of the preconditions dialog. It passes the launcher and package to
 * ExternalAppHelper.onPreconditionsConfirmed, which opens the package's store page through that
 * launcher.
 */
package o

import android.content.DialogInterface
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

class PreconditionsConfirmListener(
    private val impl: ExternalAppHelper,
    private val launcher: ActivityResultLauncher<Intent>,
    private val packageName: String
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        ExternalAppHelper.onPreconditionsConfirmed(impl, launcher, packageName, dialog)
    }
}
