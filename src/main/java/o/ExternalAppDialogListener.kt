/*
 * Dialog button listener that opens the given package's store page and logs the app switch event,
 * through ExternalAppHelper.openStoreAndTrack.
 */
package o

import android.content.Context
import android.content.DialogInterface

class ExternalAppDialogListener(
    private val impl: ExternalAppHelper,
    private val context: Context,
    private val packageName: String
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        ExternalAppHelper.openStoreAndTrack(impl, context, packageName)
    }
}
