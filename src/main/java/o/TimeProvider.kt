package o

/**
 * Supplies a monotonic time in nanoseconds.
 */
abstract class TimeProvider {
    abstract fun nanoTime(): Long
}
