/*
 * Five LSV states kept as strings; each constant's Gson name matches its stored value, so
 * serialization and fromValue round-trip.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of LSVStateInfo: the wire value of each constant is its value.
 */
public enum LSVState {
    @SerializedName("NOT_INITIATED")
    NOT_INITIATED("NOT_INITIATED"),
    @SerializedName("PROCESSING")
    PROCESSING("PROCESSING"),
    @SerializedName("CANCELLED")
    CANCELLED("CANCELLED"),
    @SerializedName("RELEASED")
    RELEASED("RELEASED"),
    @SerializedName("INVALID")
    INVALID("INVALID");

    private final String value;

    LSVState(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * toString yields the wire text, so string concatenation or logging shows the same form the
     * backend sends.
     */
    @Override
    public String toString() {
        return value;
    }

    /**
     * Case-sensitive scan; null or an unknown state returns null.
     */
    public static LSVState fromValue(String value) {
        for (LSVState candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
