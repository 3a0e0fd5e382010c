/*
 * Drives a change-PIN screen. It keeps the current, new and repeated PIN as the user types and
 * revalidates on every edit to enable submit and show field errors. It submits the current and new
 * PIN through a method looked up at runtime. The view is attached and detached apart from start
 * and stop, so every view call goes through a nullable reference and is skipped while no view is
 * attached. Results arrive through a listener registered in start and removed in stop: success
 * resets the form, and failures go through handleFailure.
 */
package app

import android.app.Application
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import ch.melrivel.payment.business.settings.changepin.validation.PinValidationState
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import o.AppLogger
import o.ErrorMessageResolver
import o.PinValidator

import javax.inject.Inject

/**
 * owners, listener and callbacks are used only as receivers of reflective calls, so their methods
 * are found by name at runtime rather than through a declared type.
 */
class ChangePinPresenter @Inject constructor(
    private val pinChangeService: PinChangeService,
    private val owners: Any,
    private val listener: Any,
    private val callbacks: Application.ActivityLifecycleCallbacks,
    private val dialogHandler: DialogHandler,
    private val errorMessages: ErrorMessageResolver,
    private val pinValidator: PinValidator,
) : ChangePinContract.Presenter {

    /**
     * Attached view, or null before attachView and after detachView; in that state every
     * presenter?. call in this class does nothing.
     */
    private var presenter: ChangePinContract.View? = null
    /**
     * pinKey holds the current PIN, pinValue the new PIN and pinMessage the repeated PIN; all
     * start empty and only the on...Changed callbacks replace them.
     */
    private var pinKey: String = ""
    private var pinValue: String = ""
    private var pinMessage: String = ""

    /**
     * Both failure callbacks share handleFailure, and plain messages are ignored.
     */
    private val pinChangeListener = object : PinChangeListener {
        override fun onPinChangeFailed(pin: Throwable) {
            handleFailure(pin)
        }

        // Clears all three fields and hides the keyboard before showing success, so the form is
        // blank for another change.
        override fun onPinChanged(pinKey: String, message: String) {
            AppLogger.info("business", "Pin change successful.")
            presenter?.apply {
                hideProgress()
                clearCurrentPin()
                clearNewPin()
                clearRepeatPin()
                hideKeyboard()
                showSuccess()
            }
        }

        override fun onPinChangeError(pin: Throwable) {
            handleFailure(pin)
        }

        override fun onPinChangeMessage(pin: String) = Unit
    }

    /**
     * Passed to dialogHandler in resume; most methods forward to the view's dialog helper and do
     * nothing when no view or helper is present.
     */
    private val defaultCallbacks = object : DialogDelegate {
        override fun showLoading() {
            presenter?.dialogHelper()?.showLoading()
        }

        override fun setCancelable(isChecked: Boolean) {
            presenter?.dialogHelper()?.setCancelable(false)
        }

        override fun hideLoading() {
            presenter?.dialogHelper()?.hideLoading()
        }

        override fun showNoConnection() {
            presenter?.dialogHelper()?.showNoConnection()
        }

        // handleFailure runs first in every case, so progress is hidden even when no dialog
        // follows.
        override fun onFailed(error: Throwable) {
            handleFailure(error)

            val moduleError = ErrorMessageResolver.toModuleError(error)
            // A module error keyed common.pin_user_reset is only logged. Any other error,
            // including one with no module error (a null key), shows its resolved message in the
            // PIN-failed dialog.
            if (moduleError != null && "common.pin_user_reset" == moduleError.key) {
                AppLogger.debug("business", "Not displaying pinFailed dialog as the key is ", "common.pin_user_reset")
                return
            }

            presenter?.let { view ->
                val message = errorMessages.resolve(moduleError?.key)
                view.showPinChangeFailed(message)
            }
        }

        override fun showMessage(text: String) {
            handleFailure(Throwable())
            presenter?.dialogHelper()?.showMessage(text)
        }

        override fun showError(error: Throwable) {
            presenter?.dialogHelper()?.showError(error)
        }

        override fun showConfirmation(toBeDismissedThrowable: ModuleError, confirmButton: Runnable?, cancelButton: Runnable?) {
            presenter?.dialogHelper()?.showConfirmation(
                toBeDismissedThrowable,
                confirmButton,
                cancelButton,
            )
        }

        override fun showBlocked() {
            presenter?.dialogHelper()?.showBlocked()
        }

        override fun showExpired() {
            presenter?.dialogHelper()?.showExpired()
        }

        override fun showLocked() {
            presenter?.dialogHelper()?.showLocked()
        }

        override fun showUnavailable() {
            presenter?.dialogHelper()?.showUnavailable()
        }

        override fun showBlockingProcess(blockingProcessRunnable: Runnable) {
            presenter?.dialogHelper()?.showBlockingProcess(blockingProcessRunnable)
        }

        override fun showMaintenance() {
            presenter?.dialogHelper()?.showMaintenance()
        }

        override fun setInterrupted(isInterrupted: Boolean) {
            presenter?.dialogHelper()?.setInterrupted(false)
        }

        // Reports false when there is no view or no dialog helper.
        override fun isShowing(): Boolean {
            return presenter?.dialogHelper()?.isShowing() ?: false
        }

        override fun showUpdateRequired() {
            presenter?.dialogHelper()?.showUpdateRequired()
        }

        override fun showFatalError(error: Throwable) {
            presenter?.dialogHelper()?.showFatalError(error)
        }

        override fun restoreState(bundle: Bundle) {}

        // Runs the failure reset with no throwable, then turns submit back on whatever
        // handleFailure decided.
        override fun onCompleted() {
            handleFailure(null)
            presenter?.setSubmitEnabled(true)
        }

        override fun showTimeout() {
            presenter?.dialogHelper()?.showTimeout()
        }
    }

    /**
     * Only the current and new PIN errors are cleared here; validate clears the repeat error
     * later.
     */
    override fun attachView(view: ChangePinContract.View) {
        presenter = view

        view.clearCurrentPinError()
        view.clearNewPinError()
    }

    /**
     * Registers pinChangeListener on pinChangeService, then sets submit from the stored PINs
     * before blanking the fields and errors. The errors are cleared after validate, so any it
     * showed are removed.
     */
    override fun start() {
        // Registers the listener on the pin change service
        try {
            (ClassTable.lookup(
                TextUtils.getTrimmedLength("").toChar(),
                51 - TextUtils.indexOf("", ""),
                3040 - (Process.myPid() shr 22),
            ) as Class<*>).getMethod("ICustomTabsCallback", PinChangeListener::class.java)
                .invoke(pinChangeService, pinChangeListener)
        } catch (e: Throwable) {
            // invoke wraps the target's exception in an InvocationTargetException; rethrowing its
            // cause brings back the original error, falling back to the wrapper when there is no
            // cause.
            throw e.cause ?: e
        }

        presenter?.setSubmitEnabled(validate())
        presenter?.apply {
            setCurrentPin(null)
            setNewPin(null)
            setRepeatPin(null)
            clearNewPinError()
            clearCurrentPinError()
            clearRepeatPinError()
        }
    }

    /**
     * Counterpart of start: removes the listener, then dismisses every dialog owned by the view's
     * helper.
     */
    override fun stop() {
        // Unregisters the listener from the pin change service
        try {
            val c = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            (ClassTable.lookup(
                c,
                52 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                3039 - Process.getGidForName(""),
            ) as Class<*>).getMethod("onNavigationEvent", PinChangeListener::class.java)
                .invoke(pinChangeService, pinChangeListener)
        } catch (e: Throwable) {
            // Same unwrapping as in start.
            throw e.cause ?: e
        }

        presenter?.dialogHelper()?.let { view ->
            view.dialogs.dismissAll(view)
        }
    }

    /**
     * Listener and dialog callbacks may still fire afterwards; they then skip all view work.
     */
    override fun detachView() {
        presenter = null
    }

    /**
     * Asks callbacks for a flag through a runtime-found method and shows the dialog callbacks only
     * when it is true.
     */
    override fun resume() {
        val isEnabled = try {
            (ClassTable.lookup(
                KeyEvent.getDeadChar(0, 0).toChar(),
                TextUtils.indexOf("", "", 0, 0) + 28,
                Process.getGidForName("") + 1,
            ) as Class<*>).getMethod("extraCallbackWithResult").invoke(callbacks) as Boolean
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        if (isEnabled) {
            dialogHandler.show(defaultCallbacks)
        }
    }

    /**
     * Each edit stores the text and revalidates, so the submit state always follows the latest
     * input of all three fields.
     */
    override fun onCurrentPinChanged(pinKey: String) {
        this.pinKey = pinKey
        updateValidation()
    }

    override fun onNewPinChanged(pinValue: String) {
        this.pinValue = pinValue
        updateValidation()
    }

    override fun onRepeatPinChanged(pinMessage: String) {
        this.pinMessage = pinMessage
        updateValidation()
    }

    /**
     * Nothing is sent unless validate passes. Submit stays disabled until onCompleted or a handled
     * failure turns it back on.
     */
    override fun onSubmit() {
        if (!validate()) return
        presenter?.apply {
            setSubmitEnabled(false)
            hideKeyboard()
            showProgress()
            val currentPin = pinKey
            val newPin = pinValue
            try {
                // The looked-up method takes three Strings; the third is passed as null.
                val args = arrayOf<Any?>(currentPin, newPin, null)
                val c = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                val i = 12 - (ViewConfiguration.getEdgeSlop() shr 16)
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                (ClassTable.lookup(
                    c,
                    i,
                    4033 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                ) as Class<*>).getMethod("onMessageChannelReady", String::class.java, String::class.java, String::class.java)
                    .invoke(owners, *args)
            } catch (e: Throwable) {
                // Unwraps reflective failures as in start, so the caller sees the original
                // exception.
                throw e.cause ?: e
            }
        }
    }

    /**
     * Clears the current and new PIN errors before validate recomputes them; validate clears the
     * repeat error itself.
     */
    private fun updateValidation() {
        presenter?.apply {
            clearCurrentPinError()
            clearNewPinError()
        }

        presenter?.setSubmitEnabled(validate())
    }

    /**
     * The new and repeated PIN are checked first and return early with a field error. The message
     * goes under the new PIN, and errorText goes under the repeat field only when the message is
     * null or empty. For example, LENGTH_INVALID with both texts set shows only the message.
     */
    private fun validate(): Boolean {
        presenter?.clearRepeatPinError()
        presenter?.clearNewPinError()
        val confirmValidationState = pinValidator.validate(pinMessage, pinValue)

        if (confirmValidationState.state == PinValidationState.INVALID ||
            confirmValidationState.state == PinValidationState.LENGTH_INVALID
        ) {
            presenter?.apply {
                confirmValidationState.message?.takeUnless(String?::isNullOrEmpty)?.let { message ->
                    showNewPinError(message)
                } ?: confirmValidationState.errorText?.takeUnless(String?::isNullOrEmpty)
                    ?.let { message ->
                        showRepeatPinError(message)
                    }
            }

            return false
        }

        // Submit is enabled once the new and repeated PIN pass, even if the current PIN check then
        // fails; callers then set it from the returned value.
        presenter?.setSubmitEnabled(true)

        // A failing current PIN shows no field error, only a false result.
        val validationStatus = pinValidator.validatePin(pinKey)
        if (validationStatus.state == PinValidationState.INVALID ||
            validationStatus.state == PinValidationState.LENGTH_INVALID
        ) return false

        // Reached only when all three PINs pass.
        presenter?.hideKeyboard()
        presenter?.showPinsValid()

        return true
    }

    /**
     * Logs and hides progress, then asks listener through a runtime-found method whether it
     * handled the error, passing false as the flag. Submit is re-enabled only when the answer is
     * true.
     */
    private fun handleFailure(e: Throwable?) {
        AppLogger.error("business", e, "Pin change failed.")
        presenter?.hideProgress()
        val isHandled = try {
            (ClassTable.lookup(
                (11961 - (Process.myTid() shr 22)).toChar(),
                61 - View.getDefaultSize(0, 0),
                Process.getGidForName("") + 2367,
            ) as Class<*>).getMethod("extraCallback", Throwable::class.java, Boolean::class.javaPrimitiveType)
                .invoke(listener, e, false) as Boolean
        } catch (e1: Throwable) {
            throw e1.cause ?: e1
        }
        if (isHandled) {
            presenter?.setSubmitEnabled(true)
        }
    }
}
