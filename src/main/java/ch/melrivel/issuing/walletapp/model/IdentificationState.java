/*
 * Six identification states carried as strings, with annotation name and stored value equal for
 * every constant, so Gson output and fromValue input agree.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of IdentificationStateInfo: the wire value of each constant is its value.
 */
public enum IdentificationState {
    @SerializedName("IDENTIFIED")
    IDENTIFIED("IDENTIFIED"),
    @SerializedName("NOT_IDENTIFIED")
    NOT_IDENTIFIED("NOT_IDENTIFIED"),
    @SerializedName("PENDING")
    PENDING("PENDING"),
    @SerializedName("REVISION")
    REVISION("REVISION"),
    @SerializedName("REJECTED")
    REJECTED("REJECTED"),
    @SerializedName("REPLACED")
    REPLACED("REPLACED");

    /**
     * Returned by both getValue and toString, so String.valueOf(state) gives the wire text.
     */
    private final String value;

    IdentificationState(String value) {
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
     * Exact string match over the six constants; anything else, including null or different letter
     * case, returns null, which callers need to handle.
     */
    public static IdentificationState fromValue(String value) {
        for (IdentificationState candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
