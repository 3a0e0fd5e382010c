/*
 * Saves and reads string values, by enum key, in a private SharedPreferences file whose name
 * includes the Android release version.
 */
package com.selletro.feedback

import android.content.Context
import android.content.SharedPreferences
import android.os.Build

class SharedPreferencesStore(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(Constants.storeName, Context.MODE_PRIVATE)

    fun save(value: String, key: Key) {
        // apply writes to disk in the background, but a readString right after already sees the
        // new value.
        preferences.edit().putString(key.rawValue, value).apply()
    }

    fun readString(key: Key): String? {
        // Returns null when nothing was saved under this key.
        return preferences.getString(key.rawValue, null)
    }

    object Constants {
        /**
         * A different OS release produces a different file name, so values saved earlier read back
         * as null.
         */
        val storeName: String = "com.selletro.secure_preferences_store." + Build.VERSION.RELEASE
    }

    enum class Key(val rawValue: String) {
        EMAIL_ADDRESS("NDM0NEM4OTQ3RDk4NEIz"),
    }
}
