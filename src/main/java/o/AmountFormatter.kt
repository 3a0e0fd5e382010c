package o

import java.math.BigDecimal

/** The amount formatting of the result texts (payment.AmountFormatter) under the name the screens in o call. */
object AmountFormatter {
    /** The default format: this one (grouped, two decimals). */
    @JvmStatic
    val DEFAULT: AmountFormatter
        get() = this

    @JvmStatic
    fun format(amount: BigDecimal): String = payment.AmountFormatter.format(amount)
}
