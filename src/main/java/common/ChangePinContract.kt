package common

/**
 * The change-PIN screen's contract, named after its three fields (old, new and confirm PIN). Its
 * presenter, app.ChangePinPresenter, works on app.ChangePinContract: the screen's view answers that
 * contract's calls with its own, and that contract's presenter takes this one's calls.
 */
interface ChangePinContract {

    interface ChangePinView : app.ChangePinContract.View {
        fun getSecurityDialogHelper(): SecurityDialogHelper
        fun setSaveButtonEnabled(enabled: Boolean)
        fun focusSaveButton()
        fun disableOldPin()
        fun disableNewPin()
        fun disableConfirmPin()
        fun showOldPinError(error: String)
        fun clearOldPinError()
        fun showConfirmPinError(error: String)
        fun clearConfirmPinError()
        fun setOldPin(pin: String)
        fun setConfirmPin(pin: String)
        fun showSuccessDialog()
        fun onPinChangeSubmit()

        override fun setSubmitEnabled(enabled: Boolean) = setSaveButtonEnabled(enabled)
        override fun showPinsValid() = focusSaveButton()
        override fun showSuccess() = showSuccessDialog()
        // A failed change is a wrong current PIN, so its message goes under the old PIN field.
        override fun showPinChangeFailed(message: String) = showOldPinError(message)
        override fun setCurrentPin(pin: String?) = setOldPin(pin.orEmpty())
        override fun setRepeatPin(pin: String?) = setConfirmPin(pin.orEmpty())
        override fun clearCurrentPin() = setOldPin("")
        override fun clearNewPin() = setNewPin("")
        override fun clearRepeatPin() = setConfirmPin("")
        override fun clearCurrentPinError() = clearOldPinError()
        override fun clearRepeatPinError() = clearConfirmPinError()
        override fun showRepeatPinError(message: String) = showConfirmPinError(message)
        // No helper for the security library's dialogs is in the tree, so the presenter shows none.
        override fun dialogHelper(): app.ScreenDialogs? = null
    }

    interface ChangePinPresenter {
        fun attachView(view: ChangePinView)
        fun onResume()
        fun onPause()
        fun onDestroy()
        fun onSavePinClicked()
        fun onOldPinChanged(pin: String)
        fun onNewPinChanged(pin: String)
        fun onConfirmPinChanged(pin: String)
        fun onPinChangeSubmit()
    }
}
