/*
 * Dialog button listener that records the cancellation analytics event through
 * ExternalAppHelper.onCancelClicked.
 */
package o

import android.content.DialogInterface

class CancelClickListener(private val impl: ExternalAppHelper) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        ExternalAppHelper.onCancelClicked(impl, dialog)
    }
}
