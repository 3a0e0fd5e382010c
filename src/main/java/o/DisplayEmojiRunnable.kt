/*
 * Failure callback for respondToSendRequest: hides the progress indicator, then shows the respond
 * error on the presenter's view.
 */
package o

class DisplayEmojiRunnable(private val presenter: OrderDetailsPresenter<*>) : Runnable {

    override fun run() {
        val p = presenter
        p.attachedView.hideProgress()
        p.attachedView.showRespondError()
    }

}
