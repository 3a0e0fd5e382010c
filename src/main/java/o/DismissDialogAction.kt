package o

import android.content.DialogInterface

/** Dialog action that dismisses the dialog it is invoked with. */
object DismissDialogAction : (DialogInterface) -> Unit {
    /**
     * A single shared instance, usable wherever a (DialogInterface) -> Unit callback is expected.
     */
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
