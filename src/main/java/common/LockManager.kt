package common

/** The app lock (PIN or device credentials) that registration sets up last. */
interface LockManager {
    val isEnabled: Boolean

    /** Whether the app is locked now (the PIN must be entered again). */
    val isLocked: Boolean
}
