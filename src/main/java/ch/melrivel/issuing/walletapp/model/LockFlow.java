/*
 * Five lock-flow constants carried as strings; Gson names and stored values are the same text, so
 * JSON and fromValue share one vocabulary.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of LockFlowInfo: the wire value of each constant is its value.
 */
public enum LockFlow {
    @SerializedName("ADDRESS_WRONG")
    ADDRESS_WRONG("ADDRESS_WRONG"),
    @SerializedName("IDENTIFICATION_DECLINED")
    IDENTIFICATION_DECLINED("IDENTIFICATION_DECLINED"),
    @SerializedName("SURNAME_WRONG")
    SURNAME_WRONG("SURNAME_WRONG"),
    @SerializedName("FIRST_IDENTIFICATION")
    FIRST_IDENTIFICATION("FIRST_IDENTIFICATION"),
    @SerializedName("RE_IDENTIFICATION")
    RE_IDENTIFICATION("RE_IDENTIFICATION");

    /**
     * Set once by the constructor and final, so a constant's wire text cannot change at run time.
     */
    private final String value;

    LockFlow(String value) {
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
     * Linear search; "first_identification" or null gives null because matching is exact.
     */
    public static LockFlow fromValue(String value) {
        for (LockFlow candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
