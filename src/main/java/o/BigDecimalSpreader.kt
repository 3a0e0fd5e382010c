/*
 * Declares turning a BigDecimal total and chunk count into a list.
 */
package o

import java.math.BigDecimal

interface BigDecimalSpreader {

    fun spread(total: BigDecimal, chunksNumber: Int): List<BigDecimal>
}
