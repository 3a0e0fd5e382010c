package o

import com.google.gson.Gson

/**
 * The app's shared Gson (JsonConverters' default, with the app's date and URI adapters).
 */
object GsonProvider {
    @JvmStatic
    fun get(): Gson = JsonConverters.gson
}
