/*
 * Exposes a display text and an enabled flag.
 */
package o

interface MediaDataProvider {
    fun getText(): String
    fun isEnabled(): Boolean
}
