/*
 * Lists the 26 notification kinds and links each to its wire string. Gson reads and writes the
 * annotation text, while getValue, toString and fromValue use the value field, which holds the
 * same text. Gson turns an unknown string in JSON into null, and fromValue also returns null for
 * it.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of NotificationTypeInfo: the wire value of each constant is its value.
 */
public enum NotificationType {
    @SerializedName("CUSTOM")
    CUSTOM("CUSTOM"),
    /**
     * The P2P_ constants from here to P2P_SEND_COMMENT share a prefix. fromValue matches whole
     * strings only, so a prefix such as "P2P_REQUEST" finds nothing.
     */
    @SerializedName("P2P_REQUEST_NOTICE")
    P2P_REQUEST_NOTICE("P2P_REQUEST_NOTICE"),
    @SerializedName("P2P_REQUEST_REMIND")
    P2P_REQUEST_REMIND("P2P_REQUEST_REMIND"),
    @SerializedName("P2P_REQUEST_CONFIRM")
    P2P_REQUEST_CONFIRM("P2P_REQUEST_CONFIRM"),
    @SerializedName("P2P_REQUEST_DECLINE")
    P2P_REQUEST_DECLINE("P2P_REQUEST_DECLINE"),
    @SerializedName("P2P_ENFORCE_TIMEOUT")
    P2P_ENFORCE_TIMEOUT("P2P_ENFORCE_TIMEOUT"),
    @SerializedName("P2P_SEND_NOTICE")
    P2P_SEND_NOTICE("P2P_SEND_NOTICE"),
    @SerializedName("P2P_SEND_COMMENT")
    P2P_SEND_COMMENT("P2P_SEND_COMMENT"),
    @SerializedName("PAY_ONLINE_CANCEL")
    PAY_ONLINE_CANCEL("PAY_ONLINE_CANCEL"),
    @SerializedName("PAY_ONLINE_CREDIT")
    PAY_ONLINE_CREDIT("PAY_ONLINE_CREDIT"),
    @SerializedName("PAY_ONLINE_REVERSAL")
    PAY_ONLINE_REVERSAL("PAY_ONLINE_REVERSAL"),
    /**
     * PAY_OFFLINE_SUCCESS stands alone between the PAY_ONLINE_ and PAY_UOF_ groups. Declaration
     * order fixes ordinal() and values(), so inserting a constant shifts the ordinals of every
     * constant after it.
     */
    @SerializedName("PAY_OFFLINE_SUCCESS")
    PAY_OFFLINE_SUCCESS("PAY_OFFLINE_SUCCESS"),
    @SerializedName("PAY_UOF_SUCCESS")
    PAY_UOF_SUCCESS("PAY_UOF_SUCCESS"),
    @SerializedName("PAY_UOF_CANCEL")
    PAY_UOF_CANCEL("PAY_UOF_CANCEL"),
    @SerializedName("PAY_UOF_CREDIT")
    PAY_UOF_CREDIT("PAY_UOF_CREDIT"),
    @SerializedName("PAY_UOF_REVERSAL")
    PAY_UOF_REVERSAL("PAY_UOF_REVERSAL"),
    @SerializedName("ADV_INFORMATION_MESSAGE")
    ADV_INFORMATION_MESSAGE("ADV_INFORMATION_MESSAGE"),
    @SerializedName("ADV_MARKETING_MESSAGE")
    ADV_MARKETING_MESSAGE("ADV_MARKETING_MESSAGE"),
    @SerializedName("VOU_REDEEM_LOCK")
    VOU_REDEEM_LOCK("VOU_REDEEM_LOCK"),
    @SerializedName("VOU_REDEEM_SUCCESS")
    VOU_REDEEM_SUCCESS("VOU_REDEEM_SUCCESS"),
    @SerializedName("JALLERIA_UPDATE")
    JALLERIA_UPDATE("JALLERIA_UPDATE"),
    @SerializedName("LSV_APPROVE")
    LSV_APPROVE("LSV_APPROVE"),
    @SerializedName("LSV_PREFINANCED_APPROVE")
    LSV_PREFINANCED_APPROVE("LSV_PREFINANCED_APPROVE"),
    @SerializedName("IDENTIFICATION_SUCCESS")
    IDENTIFICATION_SUCCESS("IDENTIFICATION_SUCCESS"),
    @SerializedName("BANK_TOPUP_FAILED")
    BANK_TOPUP_FAILED("BANK_TOPUP_FAILED"),
    /**
     * The last constant ends with the semicolon that closes the list, so a constant added after it
     * must take that semicolon over.
     */
    @SerializedName("ORDERS_UPDATED")
    ORDERS_UPDATED("ORDERS_UPDATED");

    private final String value;

    NotificationType(String value) {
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
     * Walks all 26 constants in declaration order. "ORDERS_UPDATED" is found on the last step, and
     * null or an unmatched string runs through every one and returns null.
     */
    public static NotificationType fromValue(String value) {
        for (NotificationType candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
