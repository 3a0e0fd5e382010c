package common

import java.math.BigDecimal
import javax.inject.Inject
import o.AmountFormatter

/** Formats amounts the way the result texts show them. */
class CurrencyFormatter @Inject constructor() {
    fun format(amount: BigDecimal): String = AmountFormatter.format(amount)
}
