/*
 * Parcelable phone value whose display text is the formatted number, or empty text when value is
 * null.
 */
package app

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import o.formatPhoneNumber

@Parcelize
data class PhoneNumber(var value: String? = null) : Parcelable, DisplayableValue {
    override fun displayValue(): String = value?.formatPhoneNumber().orEmpty()
}
