/*
 * An open SplitTrackBase subclass with no members of its own.
 */
package o

open class SwitchPadding : SplitTrackBase()
