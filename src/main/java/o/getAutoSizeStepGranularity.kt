package o

import com.google.gson.Gson

/**
 * The Gson instance the SAS message parsers read marketing messages with.
 */
object getAutoSizeStepGranularity {
    private val gson = Gson()

    @JvmStatic
    fun extraCallbackWithResult(): Gson = gson
}
