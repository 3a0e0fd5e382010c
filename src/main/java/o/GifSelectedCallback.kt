package o

/**
 * Told the id and file path of the GIF picked in the GIF browser.
 */
fun interface GifSelectedCallback {
    fun invoke(id: String, path: String)
}
