/*
 * On upgrade, removes preference keys tied to older versions and then hands off to the legacy data
 * remover. Each key is removed only when the previous version code lies below that key's
 * threshold.
 */
package app

import ch.melrivel.injection.annotation.scope.ApplicationScoped
import javax.inject.Inject

@ApplicationScoped
class DataCleaner @Inject constructor(private val legacyDataRemover: LegacyDataRemover, private val api: AppPreferences) : VersionUpgradeHandler {

    override fun onUpgrade(versionCode: Int) {
        // Without a previous version code, old data is only removed when the stored flag says so
        if (versionCode != 0 || api.sharedPreferences.getBoolean(PreferenceKey.LegacyInstall.key, PreferenceKey.LegacyInstall.defaultValue as Boolean)) {
            AppLogger.log("business", "deleteOldDataIfNeeded")
            // Each threshold is checked on its own. A previous code of 300000000 removes the last
            // three keys, while 0 falls below all four.
            if (versionCode < 260100000) api.sharedPreferences.edit().remove("fcmRegistrationFailureReportSent").apply()
            if (versionCode < 320100000) api.sharedPreferences.edit().remove("p2pTutorialSeen").apply()
            if (versionCode < 330100000) api.sharedPreferences.edit().remove("bankApiToken").apply()
            if (versionCode < 340100000) api.sharedPreferences.edit().remove("isFeatureIntroSeen").apply()
            legacyDataRemover.removeLegacyData()
        }
    }
}
