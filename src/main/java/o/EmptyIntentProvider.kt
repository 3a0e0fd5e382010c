/*
 * IntentProvider that returns a blank Intent for any Context and offers no config.
 */
package o

import android.content.Context
import android.content.Intent

import javax.inject.Inject

class EmptyIntentProvider @Inject constructor(): IntentProvider  {
    override fun createIntent(context: Context): Intent = Intent()

    override fun getConfig(): IntentProvider.Config? = null
}
