package o

import android.net.Uri

/**
 * What FullscreenImageDialog shows: an image or GIF at a URI, image bytes, or a Lottie animation
 * given as JSON (a gift).
 */
sealed class MediaContent {
    class Url(val uri: Uri) : MediaContent()

    class Bytes(val bytes: ByteArray) : MediaContent()

    class Lottie(val json: String) : MediaContent()
}
