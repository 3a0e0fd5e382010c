package o

/**
 * The signed-in session's data refresh, as the push handler and the P2P presenters use it.
 */
interface SessionHandler {
    // Reloads the jalleria (marketing) items after a jalleria-update push.
    fun refreshJalleria()
}
