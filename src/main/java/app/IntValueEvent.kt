/*
 * Wraps a single Int value in an event derived from Events.Base.
 */
package app

class IntValueEvent(
    internal val value: Int
) : Events.Base()
