/*
 * Stores JPEG bytes in a new app file and builds an intent that shares an image uri.
 */
package o

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

object ImageSharing {
    @JvmStatic
    fun saveJpeg(
            context: Context,
            bytes: ByteArray
    ): File {
        // The random UUID name keeps repeated saves from overwriting one another.
        val file = AppFiles.create(context, "${UUID.randomUUID()}.jpg")
        FileOutputStream(file).use { out ->
            out.write(bytes)
        }

        return file
    }

    @JvmStatic
    fun shareIntent(uri: Uri): Intent {
        return Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, uri)
            type = "image/jpeg"
            // Grants the receiving app read access to the shared uri.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
    }
}
