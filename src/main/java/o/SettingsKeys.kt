/*
 * Gives static, Java-callable access to the AppConfig keys and a fixed package-name string.
 */
package o

import javax.inject.Inject

class SettingsKeys
@Inject constructor() {
    companion object {
        @JvmStatic
        fun keys(): Set<String> = AppConfig.keys

        @JvmStatic
        fun packageName() = "ch.bcv.mobile.android"
    }
}
