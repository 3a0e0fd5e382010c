/*
 * Records an application lifecycle event as a Log entry and turns it into a string-keyed map and
 * back. fromHashMap reads the keys that toHashMap writes, except type, which is always
 * APPLICATION.
 */
package com.selletro.selletro_core.logging

import com.selletro.selletro_core.utils.ISO8601DateFormatter
import java.text.ParseException
import java.util.Date

data class ApplicationLog(
        private val event: Event,
        override val date: Date = Date(),
        override var source: Log.Source? = null
) : Log {

    enum class Event {
        ON_CREATE,
        ON_START,
        ON_RESUME,
        ON_PAUSE,
        ON_STOP,
        ON_DESTROY
    }

    override val type: Log.Type
        get() = Log.Type.APPLICATION

    override fun toHashMap(): HashMap<String, Any?> {
        val map = hashMapOf<String, Any?>(
                KEY_EVENT to event.name,
                "date" to ISO8601DateFormatter.string(date),
                "type" to type.name
        )
        source?.let { map["source"] = it.name }

        return map
    }

    companion object {
        private const val KEY_EVENT = "event"

        /**
         * getValue throws when the event or date key is missing, valueOf throws on an unknown
         * name, and a bad date raises ParseException. A missing source stays null.
         */
        @Throws(ParseException::class)
        fun fromHashMap(map: HashMap<String, Any?>): ApplicationLog {
            return ApplicationLog(
                    event = Event.valueOf(map.getValue(KEY_EVENT) as String),
                    date = ISO8601DateFormatter.date(map.getValue("date") as String),
                    source = (map["source"] as? String)?.let { Log.Source.valueOf(it) }
            )
        }
    }
}
