package o

/** The standard library's read-only list base for Ints, under the name ArrayUtils.IntArrayList extends. */
typealias ChildViewCache = AbstractList<Int>

/** Index of the first [element] in the array, or -1 (the standard library's indexOf). */
fun IntArray.linearSearch(element: Int): Int = indexOf(element)
