package o

import android.util.Log

/**
 * Reports exceptions that are caught and handled, under a category.
 */
object Monitor {
    @JvmStatic
    fun reportException(category: String, t: Throwable) {
        Log.w("Monitor", category, t)
    }
}
