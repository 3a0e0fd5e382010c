/*
 * Flow presenter that passes its dependencies to the base flow presenter, forwards the ready
 * listener unchanged and ignores navigation requests.
 */
package app

import core.ResourceProvider
import javax.inject.Inject

class StaticFlowPresenter @Inject constructor(
    resources: ResourceProvider,
    navigator: FlowNavigator,
    session: UserSession,
    tracker: FlowTracker,
    errorReporter: ErrorReporter,
) : BaseFlowPresenter(navigator, session, tracker, errorReporter) {

    override fun setReadyListener(ready: FlowContract.ReadyListener) {
        super.setReadyListener(ready)
    }

    override fun onNavigate() = Unit
}
