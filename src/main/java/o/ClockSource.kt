package o

/**
 * The clock source ServerTimeProvider is built over; it calls no member of it.
 */
class ClockSource
