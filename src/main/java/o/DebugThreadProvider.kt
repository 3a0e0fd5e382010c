/*
 * Thread provider that always returns the thread passed to its constructor.
 */
package o

class DebugThreadProvider(private val thread: Thread) : ThreadProvider() {
    override fun getThread() = thread
}
