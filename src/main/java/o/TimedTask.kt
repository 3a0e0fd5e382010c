/*
 * Pairs a Runnable with a long time value that subclasses supply.
 */
package o

abstract class TimedTask {
    abstract fun runnable(): Runnable

    abstract fun time(): Long
}
