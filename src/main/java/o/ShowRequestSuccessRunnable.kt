/*
 * Hides the progress indicator and then shows the action result on the presenter's view.
 */
package o

class ShowRequestSuccessRunnable(private val presenter: RequesterDetailsPresenter) : Runnable {

    override fun run() {
        val p = presenter
        p.attachedView.hideProgress()
        p.attachedView.showActionResult()
    }

}
