package o

/**
 * Checks that <var>toIndex</var> does not exceed `size`.
 *
 * @throws IndexOutOfBoundsException if <var>toIndex</var> is greater than `size`.
 */
public fun checkToIndex(toIndex: Int, size: Int) {
    // A toIndex equal to size passes; only a larger value throws.
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}
