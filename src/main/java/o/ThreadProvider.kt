package o

/**
 * Supplies the thread to use.
 */
abstract class ThreadProvider {
    abstract fun getThread(): Thread
}
