/*
 * Stands in for a P2P status view. Each callback here does nothing except pass its own method name
 * to logMethodCall, so a presenter can hold this object in place of a real view. getScope returns
 * null, so callers that launch through a nullable scope start no coroutines.
 */
package app

import kotlinx.coroutines.CoroutineScope

class NoOpP2PStatusView : NoOpView(),
    P2PStatusContract.View {

    override fun displayRequestAwaitingRegistrationReceiver(receiver: String) {
        logMethodCall("displayRequestAwaitingRegistrationReceiver")
    }

    override fun displayRequestWaitingConfirmationRemindedState(receiver: String, message: String) {
        logMethodCall("displayRequestWaitingConfirmationRemindedState")
    }

    override fun displaySendAwaitingRegistrationReceiver(receiver: String) {
        logMethodCall("displaySendAwaitingRegistrationReceiver")
    }

    override fun displaySendAwaitingDormantReceiver(receiver: String?) {
        logMethodCall("displaySendAwaitingDormantReceiver")
    }

    override fun displaySendCanceledByCustomerState(receiver: String) {
        logMethodCall("displaySendCanceledByCustomerState")
    }

    override fun displaySendTimeoutState(receiver: String) {
        logMethodCall("displaySendTimeoutState")
    }

    override fun launchMoneyOverview() {
        logMethodCall("launchMoneyOverview")
    }

    override fun showDialogWithSingleButton(title: String, message: String, buttonText: String) {
        logMethodCall("showDialogWithSingleButton")
    }

    override fun displayRequestFailedState(receiver: String) {
        logMethodCall("displayRequestFailedState")
    }

    /**
     * Returning null means presenter work launched via getScope()?.launch is skipped while this
     * stub is attached.
     */
    override fun getScope(): CoroutineScope? {
        logMethodCall("getScope")
        return null
    }

    /**
     * This overrides the NoOpView hook; every stub above routes through it with its literal method
     * name.
     */
    override fun logMethodCall(methodName: String) {
        val logger = UiLogger
        String.format("UI", methodName)
    }
}
