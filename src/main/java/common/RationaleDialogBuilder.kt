package common

import android.content.Context
import androidx.appcompat.app.AlertDialog
import ch.melrivel.payment.R
import javax.inject.Inject

/**
 * Tells why the QR code page needs the camera, after the permission was refused
 * (o.RationaleDialogBuilder shows a permission's own texts instead).
 */
open class RationaleDialogBuilder @Inject constructor() {

    open fun show(context: Context) {
        AlertDialog.Builder(context)
            .setMessage(R.string.pkapp_onboardingstepthreenocamera_label_header)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
