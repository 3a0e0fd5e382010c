/*
 * Sixteen message types as lower-case or snake-case constants whose names equal their wire
 * strings; Gson maps each through @SerializedName, and getValue, toString and fromValue expose the
 * same text.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of SASMessageTypeInfo: the wire value of each constant is its value.
 */
public enum SASMessageType {
    @SerializedName("coupon_melrivel")
    coupon_melrivel("coupon_melrivel"),
    @SerializedName("coupon_merchant")
    coupon_merchant("coupon_merchant"),
    @SerializedName("coupon_cashback")
    coupon_cashback("coupon_cashback"),
    @SerializedName("coupon_incentive")
    coupon_incentive("coupon_incentive"),
    @SerializedName("coupon_sicht")
    coupon_sicht("coupon_sicht"),
    @SerializedName("stampcard")
    stampcard("stampcard"),
    @SerializedName("tip_stampcard")
    tip_stampcard("tip_stampcard"),
    @SerializedName("tip_customer_card")
    tip_customer_card("tip_customer_card"),
    @SerializedName("tip_membercard")
    tip_membercard("tip_membercard"),
    @SerializedName("bewegungen")
    bewegungen("bewegungen"),
    @SerializedName("p2p")
    p2p("p2p"),
    @SerializedName("tip_melrivel")
    tip_melrivel("tip_melrivel"),
    @SerializedName("tip_shopping")
    tip_shopping("tip_shopping"),
    @SerializedName("tip_timebased")
    tip_timebased("tip_timebased"),
    @SerializedName("challenge")
    challenge("challenge"),
    @SerializedName("tip_bnpl")
    tip_bnpl("tip_bnpl");

    /**
     * Final and set only by the constructor, so each constant's wire string is fixed.
     */
    private final String value;

    SASMessageType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Overrides the default, though here it returns the same text as name() for every constant.
     */
    @Override
    public String toString() {
        return value;
    }

    /**
     * Returns the constant whose value equals the input exactly, e.g. "tip_bnpl" gives tip_bnpl,
     * while "TIP_BNPL", "tip-bnpl" or null give null, so callers must handle unknown types.
     */
    public static SASMessageType fromValue(String value) {
        for (SASMessageType candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
