package o

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

/**
 * The number in its national format (for example "079 123 45 67"); a number without a country code
 * is read as one of the device's country. One that can't be parsed comes back as it is.
 */
fun String.formatPhoneNumber(): String = try {
    val util = PhoneNumberUtil.getInstance()
    util.format(util.parse(this, Locale.getDefault().country), PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
} catch (e: NumberParseException) {
    this
}
