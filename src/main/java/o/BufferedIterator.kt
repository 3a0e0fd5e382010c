/*
 * Lazily buffers one item. hasNext calls computeNext only when no item is pending, and the
 * subclass answers with setNext for an item or done at the end.
 */
package o

import java.util.NoSuchElementException

import kotlin.collections.State

abstract class BufferedIterator<T> : Iterator<T> {

    private var state = State.NotReady
    private var value : T? = null

    override fun hasNext(): Boolean {
        require(state != State.Failed)

        when(state) {
            State.Done -> return false
            State.Ready -> return true
            else -> {}
        }

        // If computeNext sets neither, state stays Failed, so every later hasNext fails its
        // require.
        state = State.Failed
        computeNext()

        return if(state  == State.Ready) true else false
    }

    override fun next(): T {
        if(!hasNext()) throw NoSuchElementException()
        // This makes the following hasNext compute a fresh item.
        state = State.NotReady

        return value as T
    }

    protected fun setNext(value: T) {
        this.value = value
        state = State.Ready
    }

    protected fun done() {
        state = State.Done
    }

    protected abstract fun computeNext()

}
