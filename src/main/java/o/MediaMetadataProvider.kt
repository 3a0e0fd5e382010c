package o

/**
 * Says where an entry leads and whether it is enabled.
 */
interface MediaMetadataProvider {
    fun path(): String?

    fun isEnabled(): Boolean
}
