package common

/** The app lock (PIN or device credentials) that registration sets up last. */
interface LockManager {
    val isEnabled: Boolean
}
