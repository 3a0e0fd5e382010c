/*
 * Builds a reversed transition, resets it, then launches its reverse run on its own scope without
 * waiting.
 */
package o

import kotlinx.coroutines.launch

internal class AnimatableTransitionReverser(
    private val transition: AnimatableTransition,
) {
    suspend fun run() {
        val reversedTransition = transition.reversed()
        reversedTransition.reset()

        reversedTransition.scope.launch {
            reversedTransition.runReverse()
        }
    }
}
