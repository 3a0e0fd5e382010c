/*
 * Three message statuses, each mapped by Gson to a wire string equal to its constant name.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of SASMessageStatusInfo: the wire value of each constant is its value.
 */
public enum SASMessageStatus {
    @SerializedName("STORED")
    STORED("STORED"),
    @SerializedName("HIDDEN")
    HIDDEN("HIDDEN"),
    @SerializedName("ACTIVATED")
    ACTIVATED("ACTIVATED");

    private final String value;

    SASMessageStatus(String value) {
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
     * Linear lookup by exact value that returns null instead of throwing as valueOf would, e.g.
     * for "stored" or null.
     */
    public static SASMessageStatus fromValue(String value) {
        for (SASMessageStatus candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
