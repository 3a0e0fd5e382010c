/*
 * Passed by ShowUnboxingRunnable to sendReminder; it hides progress and then shows the action
 * result.
 */
package o

class ReminderResultRunnable(private val presenter: RequesterDetailsPresenter) : Runnable {

    override fun run() {
        val p = presenter
        p.attachedView.hideProgress()
        p.attachedView.showActionResult()
    }

}
