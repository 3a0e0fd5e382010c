/*
 * Exposes fixed configuration strings and one derived flag through static getters; each getter
 * builds its value on every read, so nothing is cached or settable.
 */
package o

import javax.inject.Inject

open class AppConfig @Inject constructor() {
    companion object {
        @JvmStatic
        val splashActivityName: String
            get() = "ch.bcv.mobile.android.activity.SplashActivity"
        @JvmStatic
        val splashActivityInfo: String
            get() = ""
        /**
         * True when either string is non-empty; the name above is non-empty, so this is currently
         * true.
         */
        @JvmStatic
        val isSplashActivityConfigured: Boolean
            get() = splashActivityName.isNotEmpty() || splashActivityInfo.isNotEmpty()
        @JvmStatic
        val pinResetKey: String
            get() = "melrivelPinReset"
        @JvmStatic
        val timeoutMillis: String
            get() = "180000"
        @JvmStatic
        val packageName: String
            get() = "ch.bcv.mobile.android"
        @JvmStatic
        val defaultValue: String
            get() = ""
    }
}
