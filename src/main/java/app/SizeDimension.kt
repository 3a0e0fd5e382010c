package app

/**
 * One dimension of a Size; Undefined when it is not known.
 */
sealed interface SizeDimension {
    object Undefined : SizeDimension
}
