package app

/**
 * Handler of values of type T; it declares no members of its own.
 */
interface TypedHandler<T : Any>
