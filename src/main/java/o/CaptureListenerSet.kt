package o

/**
 * Set of capture listeners whose membership is checked under a lock.
 */
class CaptureListenerSet {
    /** Listeners in insertion order.  */
    @JvmField
    internal val listeners: MutableSet<CaptureListener> = LinkedHashSet()

    operator fun contains(listener: CaptureListener): Boolean {
        // Code changing listeners must hold this same lock for the check to be consistent.
        synchronized(this) {
            return listeners.contains(listener)
        }
    }
}
