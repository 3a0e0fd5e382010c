/*
 * Prefixes a slash unless one is already first; an empty string throws NoSuchElementException.
 */
package o

object PackageName {
    fun String.withLeadingSlash(): String =
        if (first() != '/') "/$this"
        else this
}
