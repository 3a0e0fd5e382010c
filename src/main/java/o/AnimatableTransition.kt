package o

import kotlinx.coroutines.CoroutineScope

/** A transition that o.AnimatableTransitionReverser runs backwards in its own scope. */
interface AnimatableTransition {
    val scope: CoroutineScope

    fun reversed(): AnimatableTransition

    fun reset()

    suspend fun runReverse()
}
