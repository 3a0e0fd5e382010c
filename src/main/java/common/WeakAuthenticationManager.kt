package common

import javax.inject.Inject

/**
 * The white-label weak-authentication state (strong authentication flag, reminder times), kept in
 * the app's preference store.
 */
class WeakAuthenticationManager @Inject constructor(@JvmField val storage: PreferencesProvider)
