/*
 * Describes an entry by three optional texts and builds an Intent for it from a Context.
 */
package app

import android.content.Context
import android.content.Intent

interface IntentSource {
    fun info(): Info

    fun createIntent(context: Context): Intent

    class Info {
        @JvmField var tertiaryText: String? = null
        @JvmField var secondaryText: String? = null
        @JvmField var primaryText: String? = null
    }
}
