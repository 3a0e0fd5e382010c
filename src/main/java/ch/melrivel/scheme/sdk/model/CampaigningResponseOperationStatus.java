/*
 * Three outcome levels of a campaigning operation, each tied to the same string on the wire;
 * getValue and toString both return that string.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of CampaigningResponseOperationStatusInfo: the wire value of each constant is its value.
 */
public enum CampaigningResponseOperationStatus {
    @SerializedName("SUCCESS")
    SUCCESS("SUCCESS"),
    @SerializedName("WARNING")
    WARNING("WARNING"),
    @SerializedName("ERROR")
    ERROR("ERROR");

    private final String value;

    CampaigningResponseOperationStatus(String value) {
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
     * Walks values() in declaration order and returns the first exact match; "warning" in lower
     * case, any unknown status or null yields null.
     */
    public static CampaigningResponseOperationStatus fromValue(String value) {
        for (CampaigningResponseOperationStatus candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
