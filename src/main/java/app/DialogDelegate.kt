package app

import android.os.Bundle
import ch.melrivel.walletapp.lib.commons.errors.ModuleError

/**
 * What a presenter hands its DialogHandler: the dialogs and outcomes of a security-library
 * operation (ChangePinPresenter forwards them to its screen's ScreenDialogs).
 */
interface DialogDelegate {
    fun showLoading()
    fun setCancelable(isChecked: Boolean)
    fun hideLoading()
    fun showNoConnection()
    fun onFailed(error: Throwable)
    fun showMessage(text: String)
    fun showError(error: Throwable)
    fun showConfirmation(toBeDismissedThrowable: ModuleError, confirmButton: Runnable?, cancelButton: Runnable?)
    fun showBlocked()
    fun showExpired()
    fun showLocked()
    fun showUnavailable()
    fun showBlockingProcess(blockingProcessRunnable: Runnable)
    fun showMaintenance()
    fun setInterrupted(isInterrupted: Boolean)
    fun isShowing(): Boolean
    fun showUpdateRequired()
    fun showFatalError(error: Throwable)
    fun restoreState(bundle: Bundle)
    fun onCompleted()
    fun showTimeout()
}
