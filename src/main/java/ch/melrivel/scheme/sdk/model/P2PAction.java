/*
 * Five P2P actions, the type of P2PUpdateStatusRequest.state, each carrying its exact wire string.
 * Gson reads and writes the constants through @SerializedName, while getValue, toString and
 * fromValue expose the same string for code that handles raw values.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of P2PActionInfo: the wire value of each constant is its value.
 */
public enum P2PAction {
    @SerializedName("REMIND")
    REMIND("REMIND"),
    @SerializedName("DECLINE")
    DECLINE("DECLINE"),
    @SerializedName("WITHDRAW")
    WITHDRAW("WITHDRAW"),
    @SerializedName("COMMENT")
    COMMENT("COMMENT"),
    @SerializedName("GIFT_UNBOXED")
    GIFT_UNBOXED("GIFT_UNBOXED");

    private final String value;

    P2PAction(String value) {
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
     * Linear, case-sensitive scan over values(); returns null, not an exception, for unknown or
     * null input.
     */
    public static P2PAction fromValue(String value) {
        for (P2PAction candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
