package o

/**
 * The signed-in session's component, as the push handler reads it: its scheme push handler.
 */
interface SessionComponent {
    val schemeNotificationHandler: Lazy<*>
}
