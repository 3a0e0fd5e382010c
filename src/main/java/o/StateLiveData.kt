/*
 * TimeProvider whose nanoTime returns System.nanoTime directly.
 */
package o

object StateLiveData : TimeProvider() {
    override fun nanoTime(): Long = System.nanoTime()
}
