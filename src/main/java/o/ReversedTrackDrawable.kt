package o

/**
 * The reverse of TrackDrawable's natural order.
 */
internal object ReversedTrackDrawable : Comparator<Comparable<Any>> {
    override fun compare(o1: Comparable<Any>, o2: Comparable<Any>): Int = o2.compareTo(o1)

    override fun reversed(): Comparator<Comparable<Any>> = TrackDrawable
}
