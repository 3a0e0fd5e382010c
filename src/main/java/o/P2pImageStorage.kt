/*
 * Gives the fixed P2P_IMAGE.jpg file via FileUtils.getFile; the injectable class itself holds no
 * state.
 */
package o

import android.content.Context
import java.io.File
import javax.inject.Inject

class P2pImageStorage @Inject constructor() {
    companion object {
        @JvmStatic
        fun p2pImageFile(context: Context): File = FileUtils.getFile(context, "P2P_IMAGE.jpg")
    }
}
