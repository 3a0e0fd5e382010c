package o

/** Kotlin's String.toLongOrNull under the name o.DateConverter calls: the text as a whole number, or null. */
object NumberParser {
    fun parseOrNull(text: String): Long? = text.toLongOrNull()
}
