package o

/**
 * Presenter of the details of a P2P request, as the runnables that it posts use it.
 */
abstract class RequesterDetailsPresenter {
    abstract val attachedView: View
    abstract val orderService: OrderService
    abstract val orderId: String

    abstract fun onOrderCanceled()

    abstract fun onReminderSent()

    interface View {
        fun showProgress()

        fun hideProgress()

        fun showActionResult()
    }

    interface OrderService {
        fun cancelOrder(orderId: String, onSuccess: () -> Unit, onFinished: Runnable)

        fun sendReminder(orderId: String, onSuccess: () -> Unit, onFinished: Runnable)
    }
}
