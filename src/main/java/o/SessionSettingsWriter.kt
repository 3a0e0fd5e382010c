/*
 * Copies a SessionSettings snapshot into PreferencesHolder one key at a time, then reports its
 * sessionEvent to SessionListener, so the listener runs only after every preference write has
 * succeeded.
 */
package o

import ch.melrivel.issuing.walletapp.model.TrackingEnabled
import javax.inject.Inject

class SessionSettingsWriter @Inject constructor(
        private val preferences: PreferencesHolder,
        private val listener: SessionListener
) {
    fun save(sessionSettings: SessionSettings) {
        // A null or empty number is logged and stored as an empty string, which still overwrites
        // any earlier number.
        if (!sessionSettings.number.isNullOrEmpty()) {
            preferences[PreferenceKey.Number] = sessionSettings.number
        } else {
            Logger.log("business", "The cache is already flushed before number could be stored in the preferences. This should not happen!")
            preferences[PreferenceKey.Number] = ""
        }
        preferences[PreferenceKey.Tracking] = sessionSettings.trackingEnabled == TrackingEnabled.YES
        // isDefault and isNewSession must be set. A null throws NullPointerException here, leaving
        // the earlier keys written and the listener not called.
        preferences[PreferenceKey.Default] = sessionSettings.isDefault!!
        preferences[PreferenceKey.Token] = sessionSettings.token
        preferences[PreferenceKey.NewSession] = sessionSettings.isNewSession!!
        // When the response is null, saveResponse is not called.
        sessionSettings.response?.let(preferences::saveResponse)
        listener.record(sessionSettings.sessionEvent)
    }
}
