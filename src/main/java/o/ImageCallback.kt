package o

/**
 * Told when the user asks to share what FullscreenImageDialog shows.
 */
fun interface ImageCallback {
    fun onShare(content: MediaContent)
}
