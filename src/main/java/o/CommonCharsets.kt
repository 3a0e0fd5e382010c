/*
 * Holds Charset objects looked up once by name when the object first loads, plus two mutable slots
 * that start as null for callers to fill.
 */
package o

import java.nio.charset.Charset

object CommonCharsets {
    val utf8: Charset = Charset.forName("UTF-8")
    val UTF_16: Charset = Charset.forName("UTF-16")
    val UTF_16BE: Charset = Charset.forName("UTF-16BE")
    val UTF_16LE: Charset = Charset.forName("UTF-16LE")
    val US_ASCII: Charset = Charset.forName("US-ASCII")
    val ISO_8859_1: Charset = Charset.forName("ISO-8859-1")

    @JvmField
    var cachedCharset: Charset? = null

    @JvmField
    var cachedAlternateCharset: Charset? = null
}
