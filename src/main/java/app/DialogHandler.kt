package app

/**
 * Shows a security-library operation's dialogs through the delegate of the presenter in front.
 */
interface DialogHandler {
    fun show(delegate: DialogDelegate)
}
