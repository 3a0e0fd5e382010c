package app

/**
 * Kotlin's Function under the name the FuncN interfaces extend.
 */
interface Func<out R> : Function<R>
