/*
 * Lists the message type codes carried in JSON, where each @Json annotation ties a lowercase wire
 * string to the constant of the same name. The value property holds that same string, so callers
 * can turn a constant back into its wire form without Moshi.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

enum class SASMessageTypeInfo(val value: kotlin.String) {
    @Json(name = "coupon_melrivel") coupon_melrivel("coupon_melrivel"),
    @Json(name = "coupon_merchant") coupon_merchant("coupon_merchant"),
    @Json(name = "coupon_cashback") coupon_cashback("coupon_cashback"),
    @Json(name = "coupon_incentive") coupon_incentive("coupon_incentive"),
    @Json(name = "coupon_sicht") coupon_sicht("coupon_sicht"),
    @Json(name = "stampcard") stampcard("stampcard"),
    @Json(name = "tip_stampcard") tip_stampcard("tip_stampcard"),
    @Json(name = "tip_customer_card") tip_customer_card("tip_customer_card"),
    @Json(name = "tip_membercard") tip_membercard("tip_membercard"),
    @Json(name = "bewegungen") bewegungen("bewegungen"),
    @Json(name = "p2p") p2p("p2p"),
    @Json(name = "tip_melrivel") tip_melrivel("tip_melrivel"),
    @Json(name = "tip_shopping") tip_shopping("tip_shopping"),
    @Json(name = "tip_timebased") tip_timebased("tip_timebased"),
    @Json(name = "challenge") challenge("challenge"),
    @Json(name = "tip_bnpl") tip_bnpl("tip_bnpl");
    /**
     * Returns the wire string, so tip_bnpl prints as tip_bnpl in templates and logs rather than
     * depending on the enum's name.
     */
    override fun toString(): kotlin.String = value

    /**
     * The empty companion object gives extension functions a place to attach to the enum type
     * itself.
     */
    companion object
}
