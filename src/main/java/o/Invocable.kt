package o

/**
 * Kotlin's Function under the name the function types of this package extend.
 */
interface Invocable<out R> : Function<R>
