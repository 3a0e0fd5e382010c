package util

import java.nio.charset.Charset

/**
 * The charset the Moshi byte-array adapters carry bytes in as JSON text.
 */
object CharsetHolder {
    @JvmField
    val charset: Charset = Charsets.UTF_8
}
