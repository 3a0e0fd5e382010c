/*
 * Adds nothing to SplitTrack; it is open, and SwitchPadding extends it.
 */
package o

open class SplitTrackBase : SplitTrack()
