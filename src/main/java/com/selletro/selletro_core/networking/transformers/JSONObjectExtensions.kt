/*
 * Converts org.json trees into plain Kotlin maps and lists by recursion. toMap and toList call
 * each other whenever a value is a nested object or array, so the result holds no JSONObject or
 * JSONArray at any depth.
 */
package com.selletro.selletro_core.networking.transformers

import org.json.JSONArray
import org.json.JSONObject

fun JSONObject.toMap(): Map<String, Any?> {
    val map = HashMap<String, Any?>()
    keys().forEach { key ->
        var value = get(key)
        if (value is JSONArray) {
            value = value.toList()
        } else if (value is JSONObject) {
            value = value.toMap()
        }
        map[key] = value
    }
    return map
}

fun JSONArray.toList(): List<Any?> {
    val list = mutableListOf<Any?>()
    for (i in 0 until this.length()) {
        var value = this[i]
        if (value is JSONArray) {
            value = value.toList()
        } else if (value is JSONObject) {
            value = value.toMap()
        }
        list.add(value)
    }
    return list
}
