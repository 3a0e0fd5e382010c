/*
 * Comparator that orders values by their own compareTo, whose reversed() returns the single
 * ReversedTrackDrawable object.
 */
package o

import java.util.Comparator

internal object TrackDrawable : Comparator<Comparable<Any>> {
    override fun compare(o1: Comparable<Any>, o2: Comparable<Any>): Int {
        return o1.compareTo(o2)
    }

    override fun reversed(): Comparator<Comparable<Any>> = ReversedTrackDrawable as Comparator<Comparable<Any>>
}
