package o

/**
 * Kotlin's Function under the name the value producers extend.
 */
interface AnyFunction<out R> : Function<R>
