package core

import common.EncryptedPreferencesManager
import common.PreferenceKeys
import javax.inject.Inject

/** The demo mode's registration: the install is marked as registered without any backend step. */
class RegistrationFaker @Inject constructor(private val preferences: EncryptedPreferencesManager) {
    fun fakeRegistration() {
        preferences.sharedPreferences.edit().putBoolean(PreferenceKeys.Registration.registrationDone.key, true).apply()
    }
}
