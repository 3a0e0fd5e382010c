package o

/**
 * The merchant header items the payment screen shows.
 */
data class MerchantHeaderState(@JvmField val items: List<MerchantHeaderItem> = emptyList()) {
    companion object {
        /** A state holding a copy of [items], so later changes to the list do not reach it. */
        @JvmStatic
        fun create(items: List<MerchantHeaderItem>): MerchantHeaderState = MerchantHeaderState(items.toList())
    }
}
