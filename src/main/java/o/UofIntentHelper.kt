package o

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import ch.melrivel.injection.annotation.qualifier.ApplicationContext
import ch.melrivel.payment.R
import javax.inject.Inject

/**
 * Builds the result screen intents of the merchant registration (UOF).
 */
class UofIntentHelper @Inject constructor(@ApplicationContext val context: Context) {

    val strings: Resources
        get() = context.resources

    /** Makes [intent] show that the registration with the merchant did not succeed. */
    fun prepare(intent: Intent): Intent {
        intent.putExtra("ResultActivityError", true)
        intent.putExtra("ResultActivityTitle", strings.getString(R.string.pkapp_registerExpressCheckoutUnsuccessful_text_message))
        intent.putExtra("ResultActivityButton", strings.getString(R.string.pkapp_registerExpressCheckoutUnsuccessful_button_ok))
        return intent
    }
}
