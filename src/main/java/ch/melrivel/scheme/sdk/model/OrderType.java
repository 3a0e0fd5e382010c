/*
 * Lists the 30 order kinds, declared in alphabetical order of their wire strings, and ties each to
 * that string. Gson uses the annotations, and getValue, toString and fromValue use the value field
 * holding the same text. Gson reads an unknown string as null, and so does fromValue.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of OrderTypeInfo: the wire value of each constant is its value.
 */
public enum OrderType {
    @SerializedName("AGENT_CANCELS_EVOUCHER")
    AGENT_CANCELS_EVOUCHER("AGENT_CANCELS_EVOUCHER"),
    @SerializedName("AGENT_SELLS_EVOUCHER")
    AGENT_SELLS_EVOUCHER("AGENT_SELLS_EVOUCHER"),
    /**
     * AUTHORIZATION_LSV and AUTHORIZATION_LSV_LIGHT differ only by a suffix. Because fromValue
     * uses whole-string equals, each string finds only its own constant.
     */
    @SerializedName("AUTHORIZATION_LSV")
    AUTHORIZATION_LSV("AUTHORIZATION_LSV"),
    @SerializedName("AUTHORIZATION_LSV_LIGHT")
    AUTHORIZATION_LSV_LIGHT("AUTHORIZATION_LSV_LIGHT"),
    @SerializedName("BANK_API_BOOKING")
    BANK_API_BOOKING("BANK_API_BOOKING"),
    @SerializedName("BANK_API_LOAD_PREPAID")
    BANK_API_LOAD_PREPAID("BANK_API_LOAD_PREPAID"),
    @SerializedName("BANK_API_REGISTRATION")
    BANK_API_REGISTRATION("BANK_API_REGISTRATION"),
    @SerializedName("CHANGE_MOBILE_NR")
    CHANGE_MOBILE_NR("CHANGE_MOBILE_NR"),
    @SerializedName("CREDIT")
    CREDIT("CREDIT"),
    @SerializedName("CREDIT_UOF")
    CREDIT_UOF("CREDIT_UOF"),
    @SerializedName("CUSTOMER_IDENTIFICATION")
    CUSTOMER_IDENTIFICATION("CUSTOMER_IDENTIFICATION"),
    @SerializedName("DAILY_MERCHANT_SETTLEMENT")
    DAILY_MERCHANT_SETTLEMENT("DAILY_MERCHANT_SETTLEMENT"),
    @SerializedName("LOAD_ESR")
    LOAD_ESR("LOAD_ESR"),
    @SerializedName("LOAD_LSV")
    LOAD_LSV("LOAD_LSV"),
    @SerializedName("LOAD_LSV_PREFINANCED")
    LOAD_LSV_PREFINANCED("LOAD_LSV_PREFINANCED"),
    @SerializedName("MANUAL_BOOKING")
    MANUAL_BOOKING("MANUAL_BOOKING"),
    @SerializedName("P2P_REQUEST_MONEY")
    P2P_REQUEST_MONEY("P2P_REQUEST_MONEY"),
    @SerializedName("P2P_SEND_MONEY")
    P2P_SEND_MONEY("P2P_SEND_MONEY"),
    /**
     * PAYMENT sorts before its suffixed forms, which keeps the alphabetical order. A constant
     * added in its alphabetical place shifts ordinal() for every constant after it.
     */
    @SerializedName("PAYMENT")
    PAYMENT("PAYMENT"),
    @SerializedName("PAYMENT_DEFERRED")
    PAYMENT_DEFERRED("PAYMENT_DEFERRED"),
    @SerializedName("PAYMENT_IMMEDIATE")
    PAYMENT_IMMEDIATE("PAYMENT_IMMEDIATE"),
    @SerializedName("PAYMENT_UOF")
    PAYMENT_UOF("PAYMENT_UOF"),
    @SerializedName("PIN_RESET")
    PIN_RESET("PIN_RESET"),
    @SerializedName("REDEEM_EVOUCHER")
    REDEEM_EVOUCHER("REDEEM_EVOUCHER"),
    @SerializedName("REDEEM_PROMOCODE")
    REDEEM_PROMOCODE("REDEEM_PROMOCODE"),
    @SerializedName("REGISTRATION_UOF")
    REGISTRATION_UOF("REGISTRATION_UOF"),
    @SerializedName("REQUEST_AND_REDEEM_EVOUCHER")
    REQUEST_AND_REDEEM_EVOUCHER("REQUEST_AND_REDEEM_EVOUCHER"),
    @SerializedName("REVERSAL")
    REVERSAL("REVERSAL"),
    @SerializedName("SEND_ESR")
    SEND_ESR("SEND_ESR"),
    /**
     * Last constant, ended by the semicolon that closes the list.
     */
    @SerializedName("UNLOAD_PC")
    UNLOAD_PC("UNLOAD_PC");

    /**
     * Final and set once in the constructor, so each constant's wire string cannot change at run
     * time.
     */
    private final String value;

    OrderType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }

    /**
     * Checks up to 30 constants in order. "CREDIT_UOF" fails the CREDIT check and matches on the
     * tenth, while null or an unmatched string returns null.
     */
    public static OrderType fromValue(String value) {
        for (OrderType candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
