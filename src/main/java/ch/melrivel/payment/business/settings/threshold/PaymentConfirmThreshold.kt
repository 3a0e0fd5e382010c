/*
 * Maps an amount to a confirmation threshold level. Amounts that match no level become CUSTOM,
 * which holds that amount.
 */
package ch.melrivel.payment.business.settings.threshold

import java.math.BigDecimal

enum class PaymentConfirmThreshold(initialValue: Long) {
	
	NEVER(0),
	LEVEL_10(10),
	LEVEL_20(20),
	LEVEL_30(30),
	LEVEL_40(40),
	LEVEL_50(50),
	ALWAYS(5000),
	CUSTOM(-1);
	
	var value: BigDecimal = BigDecimal.valueOf(initialValue)
	
	fun withValue(value: BigDecimal): PaymentConfirmThreshold {
		this.value = value
		return this
	}
	
	companion object {
		@JvmStatic
		fun valueOf(decimal: BigDecimal): PaymentConfirmThreshold {
			// compareTo ignores scale, so 10.00 returns LEVEL_10.
			PaymentConfirmThreshold.values().forEach { threshold ->
				if (decimal.compareTo(threshold.value) == 0) {
					return threshold
				}
			}
			// Example: 25 matches no level, so the single shared CUSTOM constant now holds 25 for
			// every caller.
			return CUSTOM.withValue(decimal)
		}
	}
	
}
