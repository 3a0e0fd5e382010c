package o

import android.content.Context
import android.content.Intent

/**
 * Creates the intent to start, with its configuration.
 */
interface IntentProvider {
    fun createIntent(context: Context): Intent

    fun getConfig(): Config?

    /**
     * Configuration of the intent.
     */
    interface Config
}
