/*
 * Copies a collection's elements into an array by walking its iterator, so a size that changes
 * during the walk is handled. The array grows by about half when more elements arrive than size
 * promised, and is trimmed to the count read when fewer arrive. The typed overload fills the
 * caller's array when it is large enough and marks the end with a null, else allocates an array of
 * the same component type.
 */
package o

private val EMPTY_ARRAY = arrayOfNulls<Any>(0)

fun Collection<*>.collectionToArray(): Array<Any?> {
    val size = size
    if (size == 0) return EMPTY_ARRAY
    val it = iterator()
    if (!it.hasNext()) return EMPTY_ARRAY
    var result = arrayOfNulls<Any>(size)
    var i = 0
    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            if (!it.hasNext()) return result
            // Too many elements, extend the array
            var newCapacity: Int = (i * 3 + 1).ushr(1)
            // For a large i, i * 3 overflows, so newCapacity is not above i; the capacity is then
            // capped just below Int.MAX_VALUE.
            if (newCapacity <= i) {
                // overflow
                if (i >= Int.Companion.MAX_VALUE - 2) throw OutOfMemoryError()
                newCapacity = Int.Companion.MAX_VALUE - 2
            }
            result = result.copyOf(newCapacity)
        } else if (!it.hasNext()) {
            // Fewer elements than expected, shrink the array
            return result.copyOf(i)
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> Collection<T>.collectionToArray(array: Array<T>): Array<T> {
    val size: Int = size
    if (size == 0) {
        // A null in slot 0 marks an empty result inside a caller-supplied array.
        if (array.size > 0) (array as Array<T?>)[0] = null
        return array
    }
    val iterator: Iterator<T> = iterator()
    if (!iterator.hasNext()) {
        if (array.size > 0) (array as Array<T?>)[0] = null
        return array
    }
    // Reflection keeps the runtime component type of the given array, so the result can be
    // returned as Array<T>.
    var result: Array<T> = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<T>
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            // Too many elements, extend the array
            var newCapacity: Int = (i * 3 + 1).ushr(1)
            if (newCapacity <= i) {
                // overflow
                if (i >= Int.Companion.MAX_VALUE - 2) throw OutOfMemoryError()
                newCapacity = Int.Companion.MAX_VALUE - 2
            }
            result = result.copyOf(newCapacity) as Array<T>
        } else if (!iterator.hasNext()) {
            // The given array was large enough: mark the end of the elements
            if (result === array) {
                (array as Array<T?>)[i] = null
                return array
            }
            return result.copyOf(i) as Array<T>
        }
    }
}
