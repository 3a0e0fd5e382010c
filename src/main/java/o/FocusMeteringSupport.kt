package o

/**
 * Support of focus metering for values of type E; it declares no members of its own.
 */
interface FocusMeteringSupport<E>
