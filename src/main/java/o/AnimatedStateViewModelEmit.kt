package o

import kotlinx.coroutines.CoroutineScope

/**
 * Emits the destination into the view model's destination flow.
 */
class AnimatedStateViewModelEmit(
	private val parentViewModel: AnimatedStateViewModel,
	private val destination: Destination,
) : suspend (CoroutineScope) -> Unit {
	/**
	 * Suspends until the destination flow accepts the value; the scope is unused.
	 */
	override suspend fun invoke(scope: CoroutineScope) =
		parentViewModel.destinationFlow.emit(destination)
}
