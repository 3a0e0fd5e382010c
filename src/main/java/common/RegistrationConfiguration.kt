package common

import android.content.Context
import ch.melrivel.payment.R

/**
 * The white-label enrolment's settings in the app's configuration (res/values/config_onboarding.xml):
 * the issuer the phone number is registered with, the phone number prefixes the bank accepts and
 * whether the support step shows its hotline hint.
 */
class RegistrationConfiguration(context: Context) {
    val issuerId: String = context.getString(R.string.whitelabel_issuer_uuid)

    val phoneNumberPrefixes: List<String> =
        context.resources.getStringArray(R.array.whitelabel_phone_number_prefixes).toList()

    val isHotlineHintVisible: Boolean = context.resources.getBoolean(R.bool.whitelabel_registration_hotline_hint)
}
