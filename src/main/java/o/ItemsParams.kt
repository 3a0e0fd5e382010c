package o

import java.math.BigDecimal

/** The account data the more menu's subtitles show: receiving money by P2P and the automatic confirmation limit. */
data class ItemsParams(
    val p2pEnabled: Boolean,
    val confirmationLimit: BigDecimal,
) {
    val p2pDefault: Boolean get() = p2pEnabled
    val limit: BigDecimal get() = confirmationLimit
}
