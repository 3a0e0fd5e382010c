package app

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager

/**
 * A dialog that its screen shows in one call and that tells the screen when it closes.
 */
abstract class BaseDialogFragment : AppCompatDialogFragment() {
    /** Runs when the dialog goes away (picked, cancelled or dismissed). */
    var listener: (() -> Unit)? = null

    fun show(manager: FragmentManager) {
        show(manager, javaClass.name)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.invoke()
    }
}
