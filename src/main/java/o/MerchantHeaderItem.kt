package o

import ch.melrivel.payment.ui.activities.confirmation.screens.MerchantDetailsItemIcon

/**
 * One item of the merchant header of the payment screen: the merchant or a loyalty program (name
 * and image), a cashback coupon (icon) or a stamp card (stamps collected of the stamps required).
 */
data class MerchantHeaderItem(
    @JvmField val text: String?,
    @JvmField val stamps: List<Int>,
    @JvmField val icon: MerchantDetailsItemIcon?,
    @JvmField val image: HeaderImage?,
    @JvmField val showAsCard: Boolean,
) {
    constructor(text: String?) : this(text, emptyList(), null, null, false)

    constructor(icon: MerchantDetailsItemIcon) : this(null, emptyList(), icon, null, true)

    constructor(current: Int, limit: Int, icon: MerchantDetailsItemIcon) : this(null, listOf(current, limit), icon, null, false)

    constructor(text: String?, image: HeaderImage?, showAsCard: Boolean) : this(text, emptyList(), null, image, showAsCard)
}
