package o

import android.content.Context
import java.io.File

/**
 * Files of the app.
 */
object FileUtils {
    /** The file [name] in the app's files directory. */
    fun getFile(context: Context, name: String): File = File(context.filesDir, name)
}
