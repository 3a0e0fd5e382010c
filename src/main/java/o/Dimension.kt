/*
 * Sealed size value: either a positive pixel count or Undefined when no size is given.
 */
package o

sealed class Dimension {

    class Px(val px: Int) : Dimension() {

        init {
            // Zero or negative px throws IllegalArgumentException here, so every Px holds at least
            // 1.
            require(value = px > 0) { "px must be > 0." }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Px && px == other.px
        }

        override fun hashCode(): Int {
            // The hash is px itself, which fits equals comparing only px.
            return px
        }

        override fun toString(): String {
            return "$px"
        }
    }

    object Undefined : Dimension() {

        override fun toString(): String {
            return "Dimension.Undefined"
        }
    }
}
