package app

/** A running backend call that [BackendCalls.suspendBackendCall] cancels when its caller is cancelled. */
interface BackendCall {
    fun cancel()
}
