package o

import java.math.BigDecimal

object PercentFormatter {

    @JvmStatic
    fun format(percentage: BigDecimal): String = "$percentage%"

    /**
     * Formats the percentage text (the value followed by '%') into the given format string.
     *
     * @param percentage Percentage value to format
     * @param format Format string that receives the percentage text as its only argument
     * @return Formatted percentage
     */
    @JvmStatic
    fun format(percentage: BigDecimal, format: String): String = format.format("$percentage%")
}
