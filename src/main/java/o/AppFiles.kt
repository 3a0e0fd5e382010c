package o

import android.content.Context
import java.io.File

/**
 * Files the app creates to share.
 */
object AppFiles {
    /** A new file [name] in the app's cache directory. */
    @JvmStatic
    fun create(context: Context, name: String): File = File(context.cacheDir, name)
}
