/*
 * Holds an optional amount string and a not-yet-arrived flag, defaulting to null and false.
 */
package o

data class LoadMoneyResult(val amount: String? = null,
                           val moneyNotYetArrived: Boolean = false)
