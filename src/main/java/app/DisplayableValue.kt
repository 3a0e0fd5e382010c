package app

/**
 * A value that can be shown to the user.
 */
interface DisplayableValue {
    fun displayValue(): String
}
