package o

import java.math.BigDecimal

/**
 * Unloads the given amount from the wallet to the given IBAN; the outcome is published, not
 * returned.
 */
interface MoneyUnloader {
    fun unload(amount: BigDecimal, iban: String)
}
