/*
 * Gson serializer for Int log levels: the six android.util.Log constants become their names, and
 * any other int is kept as a JSON number.
 */
package ch.melrivel.walletapp.lib.commons.util.dto.serialization

import android.util.Log
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/** Writes an android.util.Log level as its name (DEBUG, ERROR ...), other values as numbers. */
class LogLevelSerializer : JsonSerializer<Int> {
    /**
     * Log.VERBOSE is 2 and Log.ASSERT is 7, so 4 serializes as "INFO", while 0 or 8 falls through
     * and stays a number.
     */
    override fun serialize(src: Int, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        when (src) {
            Log.VERBOSE -> JsonPrimitive("VERBOSE")
            Log.DEBUG -> JsonPrimitive("DEBUG")
            Log.INFO -> JsonPrimitive("INFO")
            Log.WARN -> JsonPrimitive("WARN")
            Log.ERROR -> JsonPrimitive("ERROR")
            Log.ASSERT -> JsonPrimitive("ASSERT")
            else -> JsonPrimitive(src)
        }
}
