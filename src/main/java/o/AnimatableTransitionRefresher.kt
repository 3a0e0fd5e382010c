/*
 * Fetches the transition's view model and triggers its orders sync handler.
 */
package o

internal class AnimatableTransitionRefresher(
    private val transition: AnimatableTransition,
) {
    suspend fun run() {
        val viewModel = transition.viewModel()
        viewModel.ordersSyncHandler.sync()
    }
}
