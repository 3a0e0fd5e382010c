package o

/**
 * Follows the sign-in session: the owner it is registered with calls these as authentication
 * starts, is cancelled, refreshes the token or ends the session.
 */
interface AuthManagerListener {
    fun onAuthStarted()

    fun onAuthCancelled()

    fun onTokenRefreshStarted()

    fun onSessionEnded()
}
