/*
 * Three screen states: idle, loading, or failed carrying the thrown error.
 */
package o

sealed class HomescreenState {
    object Idle : HomescreenState()

    object Loading : HomescreenState()

    data class Failed(val throwable: Throwable) : HomescreenState()
}
