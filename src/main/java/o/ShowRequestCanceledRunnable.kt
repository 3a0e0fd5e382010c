/*
 * Starts cancelling the presenter's order: it shows progress, then calls cancelOrder with a lambda
 * that calls onOrderCanceled and a ShowSendSuccessRunnable that hides progress again.
 */
package o

class ShowRequestCanceledRunnable(private val presenter: RequesterDetailsPresenter) : Runnable {

    override fun run() {
        val p = presenter
        p.attachedView.showProgress()
        p.orderService.cancelOrder(p.orderId, { p.onOrderCanceled() }, ShowSendSuccessRunnable(p))
    }

}
