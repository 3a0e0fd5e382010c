package o

/** Index of the first [element] in the array, or -1 (the standard library's indexOf). */
fun IntArray.linearSearch(element: Int): Int = indexOf(element)
