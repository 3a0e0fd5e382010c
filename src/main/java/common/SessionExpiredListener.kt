package common

/**
 * Told when the backend refuses the session (HTTP 401), so the app can sign in again.
 */
fun interface SessionExpiredListener {
    fun onSessionExpired()
}
