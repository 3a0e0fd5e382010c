/*
 * Holds static accessors, callable from Java: navigation keys read from AppConfig, plus a fixed
 * package-name string and a close-account URI.
 */
package o

import javax.inject.Inject

class NavigationConfig
@Inject constructor() {
    companion object {
        @JvmStatic
        fun navigationKeys(): Set<String> = AppConfig.navigationKeys

        @JvmStatic
        fun packageName() = "ch.bcv.mobile.android"

        @JvmStatic
        fun closeAccountUri() = "bcvmobile://closetwintaccount"
    }
}
