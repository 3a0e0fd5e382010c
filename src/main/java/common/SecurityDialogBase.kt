package common

import android.content.Context

import o.SecurityDialog

/**
 * Base of the security dialogs (PIN entry, one-time PIN, app lock) that the screen's security
 * dialog handler shows: it tells the subclass when it is attached, resets its state, and carries
 * the handler's callbacks (timeout, biometric session, retry/new session).
 */
abstract class SecurityDialogBase : SecurityDialog() {

    /** Told when the PIN entry times out. */
    @JvmField
    var timeoutListener: TimeoutListener? = null

    /** Told while a biometric prompt runs over the dialog. */
    @JvmField
    var sessionCallback: SessionCallback? = null

    /** The security controller the lock dialogs retry the PIN or start a new session with. */
    @JvmField
    var securityController: SecurityController? = null

    /** Told when the dialog's task is complete (the new PIN set). */
    @JvmField
    var completionListener: CompletionListener? = null

    /** Told when the dialog's action needs a connection and there is none. */
    lateinit var noConnectionHandler: NoConnectionHandler

    /** Shows and hides the progress while the dialog waits for another screen (the PIN reset's). */
    @JvmField
    var progressListener: ProgressListener? = null

    /** Told when the dialog is shown and hidden. */
    @JvmField
    var securityDialogListener: SecurityDialogListener? = null

    /** The path the dialog is tracked under. */
    open val trackingPath: String
        get() = screenName

    /** The screen name the dialog is tracked under. */
    open val screenName: String
        get() = javaClass.simpleName

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onContextAttached(context)
    }

    open fun onContextAttached(context: Context) {
    }

    /** Clears what the dialog holds of the current attempt. */
    open fun resetState() {
    }

    /** The attempt in progress is cleared; the dialog stays shown. */
    override fun cancel() {
        resetState()
    }

    /** Starts the dialog's session over. */
    open fun resetSession() {
        resetState()
    }


    open fun isOneTimePin(): Boolean = false

    /** Whether the dialog is reported as a modal screen. */
    open fun isModal(): Boolean = false

    open fun isLockDialog(): Boolean = false

    /** Closes the dialog, so that what follows (back, a new screen) reaches the host. */
    open fun mayLaunchUrl() {
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }

    fun interface CompletionListener {
        fun onComplete()
    }

    fun interface NoConnectionHandler {
        fun handleNoConnection()
    }

    interface SecurityDialogListener {
        fun onSecurityDialogShown()

        fun onSecurityDialogHidden()
    }

    interface ProgressListener {
        fun show()

        fun hide()
    }

    fun interface TimeoutListener {
        fun onTimeout()
    }

    interface SessionCallback {
        fun onSessionStarted()

        fun onSessionEnded()
    }

    interface SecurityController {
        fun retryPin(secondaryAuthenticatorAllowed: Boolean)

        fun newSession()
    }
}
