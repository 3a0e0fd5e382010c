/*
 * Links each message type to the fragment class that shows its details, or to null. Several types
 * share one fragment class, so the class alone does not identify the type.
 */
package ch.melrivel.payment.datatransfer.home.responses.enums

import ch.melrivel.payment.ui.activities.mobilemarketing.details.MarketingCouponDetailsFragment
import ch.melrivel.payment.ui.activities.mobilemarketing.details.MarketingFillerDetailsFragment
import ch.melrivel.payment.ui.activities.mobilemarketing.details.MarketingStampCardDetailsFragment
import ch.melrivel.payment.ui.activities.mobilemarketing.details.MarketingTipCardDetailsFragment
import ch.melrivel.payment.ui.activities.mobilemarketing.details.MarketingTipShoppingDetailsFragment
import ch.melrivel.payment.ui.activities.mobilemarketing.details.MarketingTipTimebasedDetailsFragment
import ch.melrivel.payment.ui.activities.mobilemarketing.details.MarketingTipMelrivelDetailsFragment

/**
 * This map maps the Message Types from the Mobile Marketing CMS to the corresponding
 * Detail-Fragment classes.
 */
enum class MessageTypeFragmentMap(val detailFragmentClass: Class<*>?) {
	/**
	 * All three Melrivel tip variants open the same fragment. Here the image and video variants
	 * differ only in name.
	 */
	TIP_MELRIVEL(MarketingTipMelrivelDetailsFragment::class.java),
	TIP_MELRIVEL_IMAGE(MarketingTipMelrivelDetailsFragment::class.java),
	TIP_MELRIVEL_VIDEO(MarketingTipMelrivelDetailsFragment::class.java),
	TIP_CUSTOMER_CARD(MarketingTipCardDetailsFragment::class.java),
	TIP_MEMBERCARD(MarketingTipCardDetailsFragment::class.java),
	TIP_STAMPCARD(MarketingTipCardDetailsFragment::class.java),
	TIP_SHOPPING(MarketingTipShoppingDetailsFragment::class.java),
	TIP_TIMEBASED(MarketingTipTimebasedDetailsFragment::class.java),
	STAMPCARD(MarketingStampCardDetailsFragment::class.java),
	COUPON_MELRIVEL(MarketingCouponDetailsFragment::class.java),
	COUPON_MERCHANT(MarketingCouponDetailsFragment::class.java),
	COUPON_INCENTIVE(MarketingCouponDetailsFragment::class.java),
	COUPON_SICHT(MarketingCouponDetailsFragment::class.java),
	COUPON_CASHBACK(MarketingCouponDetailsFragment::class.java),
	/**
	 * P2P, TRANSACTION and UNDEF give null, so any caller reading detailFragmentClass must handle
	 * a missing class.
	 */
	P2P(null),
	TRANSACTION(null),
	EXTRA_FILLER(MarketingFillerDetailsFragment::class.java),
	/**
	 * TIP_BNPL and BADGE_ANNOUNCEMENT from CMSMessageTypes have no constant here. TRANSACTION and
	 * UNDEF have no CMSMessageTypes counterpart.
	 */
	UNDEF(null);
}
