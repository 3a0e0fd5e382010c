/*
 * Three update verdicts for the app client, required, optional or none, each bound to its wire
 * string for Gson and for fromValue.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of ClientUpdateTypeInfo: the wire value of each constant is its value.
 */
public enum ClientUpdateType {
    @SerializedName("UPDATE_REQUIRED")
    UPDATE_REQUIRED("UPDATE_REQUIRED"),
    @SerializedName("UPDATE_OPTIONAL")
    UPDATE_OPTIONAL("UPDATE_OPTIONAL"),
    @SerializedName("OK_NO_UPDATE")
    OK_NO_UPDATE("OK_NO_UPDATE");

    private final String value;

    ClientUpdateType(String value) {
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
     * Returns null when nothing matches, e.g. "UPDATE_LATER" or null, so a null result means an
     * unknown or absent verdict.
     */
    public static ClientUpdateType fromValue(String value) {
        for (ClientUpdateType candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
