package o

/**
 * Watches whether any network with internet access is available, telling its callback on each
 * change, until stopped.
 */
internal interface NetworkChecker {

    fun hasNetwork(): Boolean

    fun stop()

    interface ResultCallback {
        /** Whether a network with internet access is available now. */
        fun onResult(available: Boolean)
    }
}
