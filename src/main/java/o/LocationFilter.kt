package o

/**
 * Filter of the location fixes a LocationTracker gets.
 */
interface LocationFilter
