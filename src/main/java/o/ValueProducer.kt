/*
 * A zero-argument producer of a value, covariant in R, callable with ().
 */
package o

interface ValueProducer<out R> : Function<R> {
    operator fun invoke(): R
}
