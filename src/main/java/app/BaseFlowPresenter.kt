package app

/** A flow screen's contract: its presenter is told when the screen is ready. */
interface FlowContract {
    interface ReadyListener
}

/** Moves a flow on to its next screen ([BaseFlowPresenter]); no members named. */
interface FlowNavigator

/** The signed-in user's session ([BaseFlowPresenter]); no members named. */
interface UserSession

/** Tracks a flow's screens ([BaseFlowPresenter]); no members named. */
interface FlowTracker

/** Reports a flow's errors ([BaseFlowPresenter]); no members named. */
interface ErrorReporter

/** A flow screen's presenter: keeps the screen's ready listener and moves on through [onNavigate]. */
abstract class BaseFlowPresenter(
    protected val navigator: FlowNavigator,
    protected val session: UserSession,
    protected val tracker: FlowTracker,
    protected val errorReporter: ErrorReporter,
) {
    protected var ready: FlowContract.ReadyListener? = null

    open fun setReadyListener(ready: FlowContract.ReadyListener) {
        this.ready = ready
    }

    abstract fun onNavigate()
}
