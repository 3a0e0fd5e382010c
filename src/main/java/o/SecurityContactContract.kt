package o

/** The security contact screen (one e-mail address entered and submitted) and its presenter. */
interface SecurityContactContract {

    interface SecurityContactView {
        fun setSubmitEnabled(enabled: Boolean)

        fun showInputError(error: Boolean)

        fun setInputText(text: String)

        fun showConfirmation()

        fun finishScreen()
    }

    interface SecurityContactPresenter {
        fun attachView(view: SecurityContactView)

        fun onTextChanged(text: String)

        fun submit()
    }
}
