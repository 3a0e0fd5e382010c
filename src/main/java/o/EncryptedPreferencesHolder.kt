/*
 * Holds a SharedPreferences instance, exposed to Java as a plain field.
 */
package o

import android.content.SharedPreferences

class EncryptedPreferencesHolder(
    encryptedPreferencesManager: SharedPreferences
) {
    @JvmField
    val preferences: SharedPreferences = encryptedPreferencesManager
}
