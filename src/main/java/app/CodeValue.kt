package app

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A code entered by the user (InputValueType.Code), shown as it was typed.
 */
@Parcelize
data class CodeValue(var value: String? = null) : Parcelable, DisplayableValue {
    override fun displayValue(): String = value.orEmpty()
}
