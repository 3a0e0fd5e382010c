package o

import android.content.Context
import android.content.Intent

/**
 * Builds the intents that switch to the issuer's app: the app itself for a key and value, or the
 * fallback for a key and the app's package; null when neither can be opened. The issuer's
 * implementation is not in the tree.
 */
interface AppSwitchHelper {
    fun buildAppIntent(context: Context, key: String, value: String): Intent?

    fun buildFallbackIntent(context: Context, key: String, appPackage: String): Intent?
}
