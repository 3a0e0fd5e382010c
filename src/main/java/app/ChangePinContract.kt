/*
 * Declares the change-PIN screen's view and presenter. The presenter extends
 * common.ChangePinContract.ChangePinPresenter and, by default, maps that shared contract's
 * callbacks onto its own methods: onResume runs start and then resume, onPause runs stop, and
 * onDestroy detaches the view. Both submit callbacks go to onSubmit.
 */
package app

/**
 * The change-PIN contract as ChangePinPresenter works on it. The screen comes in through
 * common.ChangePinContract: its view is this View, and this Presenter takes its calls.
 */
interface ChangePinContract {

    interface View {
        fun dialogHelper(): ScreenDialogs?
        fun setSubmitEnabled(enabled: Boolean)
        fun showProgress()
        fun hideProgress()
        fun hideKeyboard()
        fun showSuccess()
        fun showPinChangeFailed(message: String)
        fun showPinsValid()
        fun setCurrentPin(pin: String?)
        fun setNewPin(pin: String?)
        fun setRepeatPin(pin: String?)
        fun clearCurrentPin()
        fun clearNewPin()
        fun clearRepeatPin()
        fun clearCurrentPinError()
        fun clearNewPinError()
        fun clearRepeatPinError()
        fun showNewPinError(message: String)
        fun showRepeatPinError(message: String)
    }

    interface Presenter : common.ChangePinContract.ChangePinPresenter {
        fun attachView(view: View)
        fun start()
        fun stop()
        fun detachView()
        fun resume()
        fun onCurrentPinChanged(pinKey: String)
        fun onRepeatPinChanged(pinMessage: String)
        fun onSubmit()

        /**
         * The cast throws ClassCastException unless the common view passed in also implements this
         * View.
         */
        override fun attachView(view: common.ChangePinContract.ChangePinView) = attachView(view as View)
        override fun onResume() {
            // start runs before resume on every onResume, which pairs it with the stop that
            // onPause runs.
            start()
            resume()
        }
        override fun onPause() = stop()
        override fun onDestroy() = detachView()
        override fun onSavePinClicked() = onSubmit()
        override fun onPinChangeSubmit() = onSubmit()
        /**
         * The shared contract's "old" and "confirm" PINs are this contract's current and repeat
         * PINs.
         */
        override fun onOldPinChanged(pin: String) = onCurrentPinChanged(pin)
        override fun onConfirmPinChanged(pin: String) = onRepeatPinChanged(pin)
    }
}
