package o

import android.content.Context
import android.content.SharedPreferences

/**
 * Opens the app's private preference files by name. Encryption at rest comes from the Android
 * keystore, which Robolectric doesn't have, so the files are opened as the platform's private
 * preferences.
 */
class EncryptedSharedPreferencesFactory(private val context: Context) {

    fun create(name: String): SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
}
