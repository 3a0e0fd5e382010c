package o

import android.util.Log

/**
 * Debug log of a message with a value.
 */
object DebugLog {
    @JvmStatic
    fun log(message: String, value: Any?) {
        Log.d("DebugLog", message + value)
    }
}
