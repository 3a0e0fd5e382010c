/*
 * Splits an amount into equal two-decimal shares rounded down, and gives the first share the
 * remainder. For example, 10.00 in 3 parts gives 3.34, 3.33, 3.33.
 */
package o

import java.math.BigDecimal
import java.math.RoundingMode

class SplitAmountCalculator : AmountSplitter {
    override fun split(amount: BigDecimal, numberOfParts: Int): List<BigDecimal> {
        // Zero parts makes divide throw ArithmeticException.
        val baseShare = amount.divide(numberOfParts.toBigDecimal(), 2, RoundingMode.DOWN)
        // The first part takes the rounding remainder
        val parts = listOf(
            (amount - (numberOfParts - 1).toBigDecimal() * baseShare).setScale(2, BigDecimal.ROUND_HALF_UP)
        ) + List(numberOfParts - 1) { baseShare }
        return parts
    }
}
