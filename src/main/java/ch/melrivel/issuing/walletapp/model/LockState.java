/*
 * Four account lock states as strings, with Gson name and stored value identical for each
 * constant.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of LockStateInfo: the wire value of each constant is its value.
 */
public enum LockState {
    @SerializedName("UNLOCKED")
    UNLOCKED("UNLOCKED"),
    @SerializedName("ACCOUNT_LOCKED")
    ACCOUNT_LOCKED("ACCOUNT_LOCKED"),
    @SerializedName("PIN_RESET_LOCKED")
    PIN_RESET_LOCKED("PIN_RESET_LOCKED"),
    @SerializedName("CLOSED")
    CLOSED("CLOSED");

    private final String value;

    LockState(String value) {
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
     * Exact equals match over the four constants; null, empty or unknown text returns null, so a
     * null result means unrecognised rather than UNLOCKED.
     */
    public static LockState fromValue(String value) {
        for (LockState candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
