/*
 * Serializes logs to and from JSON bytes. The JSON is an object with a version field of 1 and a
 * logs array built from each log's hash map. Both directions catch every exception, returning null
 * or an empty list.
 */
package com.selletro.selletro_core.networking.transformers

import com.selletro.selletro_core.logging.Log

import org.json.JSONObject

class LogsTransformer {
    companion object {
        private const val KEY_VERSION = "version"
        private const val KEY_LOGS = "logs"
    }

    fun transform(logs: List<Log>): ByteArray? {
        return try {
            val json = JSONObject(
                mapOf(
                    KEY_VERSION to 1,
                    KEY_LOGS to logs.map { it.toHashMap() }
                )
            )
            json.toString().toByteArray()
        } catch (e: Exception) {
            null
        }
    }

    fun transform(array: ByteArray): List<Log> {
        try {
            val json = JSONObject(String(array)).toMap()
            if (!json.containsKey(KEY_LOGS)) return emptyList()
            // toList yields an ArrayList of maps. Entries for which Log.fromHashMap returns null
            // are dropped, and a logs value of the wrong type ends in the catch.
            return (json[KEY_LOGS] as java.util.ArrayList<HashMap<String, Any?>>).mapNotNull {
                Log.fromHashMap(it)
            }
        } catch (e: Exception) {
            return emptyList()
        }
    }
}
