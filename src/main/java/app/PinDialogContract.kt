package app

import ch.melrivel.payment.business.biometrics.BiometricError
import ch.melrivel.payment.ui.security.PinDialogOnFinishedBehavior
import common.BaseContract

/**
 * Contract for the pin dialog.
 */
interface PinDialogContract {

    /**
     * Observer is the presenter side of the dialog and reports events to the single Listener set
     * through setListener; passing null detaches it.
     */
    interface Observer : BaseContract.Presenter {

        /**
         * Sets the listener for pin dialog events.
         *
         * @param listener to notify
         */
        fun setListener(listener: Listener?)

        /**
         * Resets the dialog to an initial state.
         */
        fun reset()

        /**
         * Refreshes the state of the dialog.
         */
        fun refresh()

        /**
         * Controls whether to allow user interactions or not.
         *
         * @param enabled to allow user interactions, false otherwise
         */
        fun setEnabled(enabled: Boolean)

        /**
         * Notifies dialog about an error that was encountered from a service call.
         *
         * @param biometricError that was encountered
         */
        fun onError(biometricError: BiometricError)

        /**
         * Starts the dialog's work; pair it with stop so the observer does not outlive the visible
         * dialog.
         */
        fun start()

        /**
         * Counterpart of start; call it when the dialog leaves the screen.
         */
        fun stop()

        /**
         * Aborts the current pin entry without confirming it.
         */
        fun cancel()

        /**
         * Submits the current pin entry.
         */
        fun confirm()

        /**
         * Turns biometric authentication on or off for this dialog, independent of setEnabled,
         * which covers all user interaction.
         */
        fun setBiometricsEnabled(enabled: Boolean)

        /**
         * Changes whether the dialog is shown, matching Listener.setVisible on the view side.
         */
        fun setVisible(visible: Boolean)
    }

    /**
     * Listener for pin dialog events.
     */
    interface Listener : BaseContract.View {

        /**
         * Sets the behavior to be used when the dialog is done.
         * @param behavior the behavior defined to be used on dialog done
         */
        fun setOnFinished(behavior: PinDialogOnFinishedBehavior)

        /**
         * Resets the state of the dialog.
         */
        fun reset()

        /**
         * Shows the PIN dialog.
         */
        fun show()

        /**
         * Shows the PIN dialog with a description message.
         * @param message to show.
         */
        fun show(message: String)

        /**
         * Hides the PIN dialog.
         */
        fun hide()

        /**
         * Initialize dialog title to its default value
         */
        fun onReady()

        /**
         * Initialize dialog title to the provided value
         * @param title new title
         */
        fun onReady(title: String)

        /**
         * Changes visibility of the dialog.
         *
         * @param visible true to show the dialog, false otherwise
         */
        fun setVisible(visible: Boolean)

        /**
         * Dismisses the pin dialog.
         */
        fun dismiss()

        /**
         * Dismisses the pin dialog.
         *
         * @param dismissOverlay true to dismiss overlay, false otherwise.
         */
        fun dismiss(dismissOverlay: Boolean)

        /**
         * Ends the dialog's flow, separate from dismiss and hide.
         */
        fun finish()

        /**
         * True while a request is pending, so the view can show progress.
         */
        fun setLoading(loading: Boolean)
    }
}
