/*
 * Opens the app's encrypted SharedPreferences once, when this application-scoped instance is
 * built. Both properties return that same object.
 */
package common

import android.content.SharedPreferences
import ch.melrivel.injection.annotation.scope.ApplicationScoped
import o.EncryptedSharedPreferencesFactory
import javax.inject.Inject

/**
 * The app's one preference store, opened through the encrypted preferences factory.
 */
@ApplicationScoped
class PreferencesProvider @Inject constructor(factory: EncryptedSharedPreferencesFactory) {

    /**
     * Built eagerly in the constructor, so the factory is called once per instance.
     */
    val sharedPreferences: SharedPreferences = factory.create(PREFERENCES_NAME)

    val preferences: SharedPreferences
        get() = sharedPreferences

    companion object {
        const val PREFERENCES_NAME = "melrivel_secure_preferences"
    }
}
