/*
 * Used by ShowRequestCanceledRunnable as a cancelOrder callback; it hides progress and shows the
 * action result.
 */
package o

class ShowSendSuccessRunnable(private val presenter: RequesterDetailsPresenter) : Runnable {

    override fun run() {
        val p = presenter
        p.attachedView.hideProgress()
        p.attachedView.showActionResult()
    }

}
