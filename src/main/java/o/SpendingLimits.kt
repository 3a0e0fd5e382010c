package o

import java.math.BigDecimal

/** The bounds of the automatic confirmation limit, as the more menu's view model holds them. */
object SpendingLimits {
    val lowLimit: BigDecimal get() = MoreMenuViewModel.MIN_AMOUNT
    val highLimit: BigDecimal get() = MoreMenuViewModel.MAX_AMOUNT
}
