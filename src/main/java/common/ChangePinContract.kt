package common

/**
 * The change-PIN screen and its presenter: the screen forwards the three PIN fields as they are
 * typed and the save tap; the presenter validates them, enables saving, shows the field errors
 * and the success dialog.
 */
interface ChangePinContract {
    interface ChangePinView {
        fun getSecurityDialogHelper(): SecurityDialogHelper

        fun setSaveButtonEnabled(enabled: Boolean)

        fun focusSaveButton()

        fun disableOldPin()

        fun disableNewPin()

        fun disableConfirmPin()

        fun showOldPinError(error: String)

        fun clearOldPinError()

        fun showNewPinError(error: String)

        fun clearNewPinError()

        fun showConfirmPinError(error: String)

        fun clearConfirmPinError()

        fun setOldPin(pin: String)

        fun setNewPin(pin: String)

        fun setConfirmPin(pin: String)

        fun hideKeyboard()

        fun showSuccessDialog()

        fun onPinChangeSubmit()
    }

    interface ChangePinPresenter {
        fun attachView(view: ChangePinView)

        fun onResume()

        fun onPause()

        fun onDestroy()

        fun onOldPinChanged(pin: String)

        fun onNewPinChanged(pin: String)

        fun onConfirmPinChanged(pin: String)

        fun onSavePinClicked()

        fun onPinChangeSubmit()
    }
}
