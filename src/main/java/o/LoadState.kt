package o

/**
 * The state of a value being loaded, as PrefinanceLimitObserver reads it: loading, failed, or loaded
 * with its value.
 */
sealed class LoadState {
    object Loading : LoadState()

    object Error : LoadState()

    class Success(val value: Any?) : LoadState()
}
