package o

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.File

/** What a full-screen image shares: an image by its address, its bytes, or an animation (not shared). */
sealed class ShareContent {
    class UriContent(@JvmField val uri: Uri) : ShareContent()

    class BytesContent(@JvmField val bytes: ByteArray) : ShareContent()

    object LottieContent : ShareContent()
}

/** The image a share button shares, and the tracker its share is reported to. */
class ShareImageState(@JvmField val content: ShareContent, @JvmField val tracker: Tracker) {
    /** Reports a share. */
    interface Tracker {
        fun trackEvent(event: String)
    }
}

/** Sharing an image with other apps. */
object ActionBarContextView {
    private const val SHARED_IMAGE_FILE = "shared_image.png"

    /** The chooser's intent: sends the image at [uri], readable by the app that gets it. */
    @JvmStatic
    fun createShareIntent(uri: Uri): Intent = Intent(Intent.ACTION_SEND)
        .setType("image/*")
        .putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

    /** Writes the image's [bytes] to the app's cache (which the FileProvider shares) and returns the file. */
    @JvmStatic
    fun writeToCacheFile(context: Context, bytes: ByteArray): File =
        File(context.cacheDir, SHARED_IMAGE_FILE).apply { writeBytes(bytes) }
}
