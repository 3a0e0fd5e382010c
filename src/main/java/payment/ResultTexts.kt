package payment

import android.content.Context
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat

/** Fills the placeholders of a result text. */
object StringFormatter {
    fun format(format: String, vararg args: Any?): String = String.format(format, *args)
}

/** Formats an amount for a result text: grouped, with two decimal places and no currency. */
object AmountFormatter {
    fun format(amount: BigDecimal): String =
        (NumberFormat.getNumberInstance() as DecimalFormat).apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }.format(amount)
}

/** Looks up resources by name in the given context. */
class ResourceLookup(val context: Context)
