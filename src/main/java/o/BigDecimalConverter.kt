package o

import java.math.BigDecimal

/** Room converter: an amount is stored as BigDecimal text, so its scale survives the round trip. */
class BigDecimalConverter {
    fun fromBigDecimal(value: BigDecimal?): String? = value?.toString()

    fun toBigDecimal(value: String?): BigDecimal? = value?.let(::BigDecimal)
}
