package o

import android.content.SharedPreferences
import common.PreferencesProvider
import javax.inject.Inject

/**
 * The app's settings: the one preference store its setting keys are read from and written to.
 */
class PlaybackStateCompatApi22 @Inject constructor(preferencesProvider: PreferencesProvider) {
    @JvmField
    val ICustomTabsCallback: SharedPreferences = preferencesProvider.sharedPreferences
}
