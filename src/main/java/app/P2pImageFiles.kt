/*
 * Returns a File named fileName in images/p2p under the app cache directory. It creates any
 * missing directories but not the file itself.
 */
package app

import android.content.Context

import java.io.File

fun p2pImageFile(context: Context, fileName: String): File {
    val imagePath = File(context.cacheDir.absolutePath + "/images/p2p")
    imagePath.mkdirs()

    return File(imagePath, fileName)
}
