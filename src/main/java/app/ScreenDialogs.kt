package app

/**
 * A screen's own dialogs for a security-library operation (ChangePinContract.View.dialogHelper),
 * with the register of those it has open.
 */
interface ScreenDialogs : DialogDelegate {
    val dialogs: Register

    interface Register {
        fun dismissAll(owner: ScreenDialogs)
    }
}
