/*
 * Wraps one Boolean flag, isModifiedByUser, in a value-style object; the no-argument constructor
 * yields false, and create can set either value.
 */
package app

class IdChangedUiState private constructor(@JvmField val isModifiedByUser: Boolean) {

    constructor() : this(false)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdChangedUiState) return false
        if (isModifiedByUser != other.isModifiedByUser) return false

        return true
    }

    /**
     * Returns 1 or 0, so equal flags always give equal hashes, as equals requires.
     */
    override fun hashCode(): Int = if (isModifiedByUser) 1 else 0

    override fun toString(): String = "ObneVanChangedUiState(isModifiedByUser=$isModifiedByUser)"

    companion object {

        @JvmStatic
        fun create(isModifiedByUser: Boolean) =
            IdChangedUiState(isModifiedByUser)
    }
}
