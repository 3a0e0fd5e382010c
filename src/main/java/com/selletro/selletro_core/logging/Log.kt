/*
 * Declares the shared shape of a log entry: its type, a mutable source and a date, plus toHashMap.
 * fromHashMap reads the "type" key and passes the map to the matching concrete class's parser.
 */
package com.selletro.selletro_core.logging

import java.net.MalformedURLException
import java.text.ParseException
import java.util.Date

interface Log {
    companion object {
        const val KEY_DATE = "date"
        const val KEY_TYPE = "type"
        const val KEY_SOURCE = "source"

        @Throws(MalformedURLException::class, ParseException::class)
        fun fromHashMap(hashMap: HashMap<String, Any?>): Log? {
            // A map without a type gives null instead of an exception.
            if (!hashMap.containsKey(KEY_TYPE)) {
                return null
            }
            // An unknown type name makes valueOf throw IllegalArgumentException.
            val type = Type.valueOf(hashMap.getValue(KEY_TYPE) as String)
            // The when covers every Type, so adding a constant needs a new branch here.
            return when (type) {
                Type.CONSOLE -> ConsoleLog.fromHashMap(hashMap)
                Type.APPLICATION -> ApplicationLog.fromHashMap(hashMap)
                Type.NETWORK_REQUEST -> NetworkRequestLog.fromHashMap(hashMap)
                Type.NETWORK_RESPONSE -> NetworkResponseLog.fromHashMap(hashMap)
            }
        }
    }

    enum class Type {
        CONSOLE, APPLICATION, NETWORK_REQUEST, NETWORK_RESPONSE
    }

    enum class Source {
        APP, TEST, LOGCAT
    }

    val type: Type
    /**
     * Mutable so a source can be assigned after the entry is created.
     */
    var source: Source?
    val date: Date
    fun toHashMap(): HashMap<String, Any?>
}
