/*
 * Lowercase message type names. FillerMessage sets extra_filler, and MessageTypeFragmentMap has
 * uppercase counterparts for most of them.
 */
package ch.melrivel.payment.datatransfer.home.responses.enums

enum class CMSMessageTypes {
	coupon_melrivel,
	coupon_merchant,
	coupon_sicht,
	coupon_incentive,
	coupon_cashback,
	stampcard,
	tip_stampcard,
	tip_melrivel,
	tip_melrivel_image,
	tip_melrivel_video,
	tip_shopping,
	tip_customer_card,
	tip_membercard,
	tip_timebased,
	bewegungen,
	p2p,
	extra_filler,
	badge_announcement,
	tip_bnpl
}
