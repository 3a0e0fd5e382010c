package o

/**
 * Data class for inserting an index to a value.
 *
 * @param T the type of the value
 * @property index the index of the value
 * @property value the value
 * @constructor Creates an IndexedValue
 */
public data class IndexedValue<out T>(@JvmField public val index: Int, @JvmField public val value: T)
