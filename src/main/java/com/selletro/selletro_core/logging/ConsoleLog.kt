/*
 * Holds one console log entry with a level, a message, an optional tag and stack trace, a date and
 * a source, and converts it to and from a string-keyed HashMap. toHashMap writes the entry's
 * fields under fixed keys and adds the optional ones only when they are non-null. fromHashMap
 * reads the same keys back.
 */
package com.selletro.selletro_core.logging

import com.selletro.selletro_core.utils.ISO8601DateFormatter
import java.text.ParseException
import java.util.Date

data class ConsoleLog(
    val level: Level,
    val message: String,
    val tag: String? = null,
    val throwable: String? = null,
    override val date: Date = Date(),
    override var source: Log.Source? = null,
) : Log {
    companion object {
        private const val KEY_LEVEL = "level"
        private const val KEY_MESSAGE = "message"
        private const val KEY_DOMAIN = "domain"
        private const val KEY_STACK_TRACE = "stackTrace"

        /**
         * Level, message and date are required: getValue throws if a key is absent, and
         * Level.valueOf throws on an unknown name. The stack trace is read either as a list of
         * lines, joined with "\n", or as a plain string.
         */
        @Throws(ParseException::class)
        fun fromHashMap(hashMap: HashMap<String, Any?>): ConsoleLog {
            return ConsoleLog(
                level = Level.valueOf(hashMap.getValue(KEY_LEVEL) as String),
                message = hashMap.getValue(KEY_MESSAGE) as String,
                tag = hashMap[KEY_DOMAIN] as? String,
                throwable = (hashMap[KEY_STACK_TRACE] as? List<*>)?.joinToString("\n")
                    ?: hashMap[KEY_STACK_TRACE] as? String,
                date = ISO8601DateFormatter.date(hashMap.getValue(Log.KEY_DATE) as String),
                source = (hashMap[Log.KEY_SOURCE] as? String)?.let { Log.Source.valueOf(it) },
            )
        }
    }

    /**
     * Stored by its name, so renaming a constant breaks maps written earlier.
     */
    enum class Level {
        VERBOSE,
        DEBUG,
        INFO,
        WARNING,
        ERROR,
        ASSERT,
    }

    override val type: Log.Type
        get() = Log.Type.CONSOLE

    override fun toHashMap(): HashMap<String, Any?> {
        val result: HashMap<String, Any?> = hashMapOf(
            KEY_LEVEL to level.name,
            KEY_MESSAGE to message,
            Log.KEY_DATE to ISO8601DateFormatter.string(date),
            Log.KEY_TYPE to type.name,
        )
        tag?.let {
            result[KEY_DOMAIN] = it
        }
        throwable?.let {
            // The stack trace is stored as a list of lines, not a string, and fromHashMap joins
            // the lines back into one string.
            result[KEY_STACK_TRACE] = it.trim().lines()
        }
        source?.let {
            result[Log.KEY_SOURCE] = it.name
        }
        return result
    }
}
