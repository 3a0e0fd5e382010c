package o

/**
 * Result screen texts.
 */
object ResultText {
    /** The text with its placeholder filled with [value]. */
    fun format(text: String, value: String?): String = String.format(text, value)
}
