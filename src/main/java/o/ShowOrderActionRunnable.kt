/*
 * Switches the presenter's view, reached through the OrderSuccessHandler, to the accepted state.
 */
package o

class ShowOrderActionRunnable(private val success: OrderSuccessHandler) : Runnable {

    override fun run() {
        success.presenter.attachedView.showAcceptedState()
    }

}
