/*
 * Exposes a value of type E and a suspending check that returns a Boolean.
 */
package o

interface CaptureCallback<out E> {
    val value: E
    suspend fun awaitValue(): Boolean
}
