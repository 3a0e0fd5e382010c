package o

/**
 * Kotlin's AbstractList with the index check its subclasses call.
 */
abstract class WorkBriefing<E> : AbstractList<E>() {
    companion object {
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }
    }
}
