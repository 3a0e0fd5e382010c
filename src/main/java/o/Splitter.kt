package o

import java.math.BigDecimal

/** Splits an amount into the given number of parts (AmountSplitter's contract). */
internal interface Splitter {
    fun split(amount: BigDecimal, splits: Int): List<BigDecimal>
}
