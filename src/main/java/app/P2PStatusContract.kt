package app

import kotlinx.coroutines.CoroutineScope

/** A P2P order's status screen as its views show it ([NoOpP2PStatusView] is the one that shows nothing). */
interface P2PStatusContract {
    interface View {
        fun displayRequestAwaitingRegistrationReceiver(receiver: String)

        fun displayRequestWaitingConfirmationRemindedState(receiver: String, message: String)

        fun displaySendAwaitingRegistrationReceiver(receiver: String)

        fun displaySendAwaitingDormantReceiver(receiver: String?)

        fun displaySendCanceledByCustomerState(receiver: String)

        fun displaySendTimeoutState(receiver: String)

        fun launchMoneyOverview()

        fun showDialogWithSingleButton(title: String, message: String, buttonText: String)

        fun displayRequestFailedState(receiver: String)

        fun getScope(): CoroutineScope?
    }
}

/** A view that shows nothing and only records which of its methods were called. */
abstract class NoOpView {
    abstract fun logMethodCall(methodName: String)
}

/** The log of the UI's no-op views ([NoOpP2PStatusView]); no members named. */
object UiLogger
