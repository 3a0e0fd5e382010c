/*
 * Declares an event source listener that adds nothing to its base.
 */
package o

internal class DefaultListener : EventSourceListener()
