package app

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A free text entered by the user (InputValueType.Text), shown as it was typed.
 */
@Parcelize
data class TextValue(var value: String? = null) : Parcelable, DisplayableValue {
    override fun displayValue(): String = value.orEmpty()
}
