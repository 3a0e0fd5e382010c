package common

import o.BaseContract

/**
 * The manual code payment page: a code field and the button that confirms it.
 */
interface ManualCodeContract {

    interface ManualCodeView : BaseContract.BaseView {
        fun isInternetAvailable(): Boolean
        fun resetView()

        /** A null message clears the error. */
        fun showInvalidCode(message: String?)
        fun hideInvalidCode()
        fun enablePaymentContinuation(isEnabled: Boolean)
        fun focusInputField()
        fun removeFocus()
    }

    interface ManualCodePresenter : BaseContract.BasePresenter<ManualCodeView> {
        fun onTextChanged(text: String)
        fun onCodeConfirmed()
    }
}
