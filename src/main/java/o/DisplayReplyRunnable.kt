/*
 * Success callback for respondToSendRequest: hides the progress indicator, then confirms on the
 * presenter's view that the reply message was sent.
 */
package o

class DisplayReplyRunnable(private val presenter: OrderDetailsPresenter<*>) : Runnable {

    override fun run() {
        val p = presenter
        p.attachedView.hideProgress()
        p.attachedView.displayRespondMessageSent()
    }

}
