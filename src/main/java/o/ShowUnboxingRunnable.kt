/*
 * Sends a reminder for the presenter's order: it shows progress, then calls sendReminder with a
 * lambda that calls onReminderSent and a ReminderResultRunnable as the two callbacks.
 */
package o

class ShowUnboxingRunnable(private val presenter: RequesterDetailsPresenter) : Runnable {

    override fun run() {
        val p = presenter
        p.attachedView.showProgress()
        p.orderService.sendReminder(p.orderId, { p.onReminderSent() }, ReminderResultRunnable(p))
    }

}
