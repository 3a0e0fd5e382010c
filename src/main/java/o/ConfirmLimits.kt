package o

import java.math.BigDecimal

/**
 * The amount above which a payment needs the user's confirmation until the backend sends its own
 * limit (stored as SettingKey.ConfirmLimitAmount). The tree gives no figure, so the default is
 * zero: every payment is confirmed.
 */
object ConfirmLimits {
    @JvmField
    val LIMIT_FOR_USER_CONFIRM: BigDecimal = BigDecimal.ZERO
}
