package o

/**
 * Kotlin's Function under the name the invokers extend.
 */
interface Producer<out R> : Function<R>
