/*
 * Seven constants, each carrying the string that Gson writes and reads for it. JSON goes through
 * the annotations, code holding a raw string goes through fromValue, and toString gives the same
 * string back.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of StartingOriginInfo: the wire value of each constant is its value.
 */
public enum StartingOrigin {
    @SerializedName("QR_CODE_SCAN")
    QR_CODE_SCAN("QR_CODE_SCAN"),
    @SerializedName("USER_INPUT")
    USER_INPUT("USER_INPUT"),
    @SerializedName("EXTERNAL_APP")
    EXTERNAL_APP("EXTERNAL_APP"),
    @SerializedName("EXTERNAL_WEB_BROWSER")
    EXTERNAL_WEB_BROWSER("EXTERNAL_WEB_BROWSER"),
    @SerializedName("SMALL_BUSINESS_SOLUTION")
    SMALL_BUSINESS_SOLUTION("SMALL_BUSINESS_SOLUTION"),
    @SerializedName("MELRIVEL_MORE")
    MELRIVEL_MORE("MELRIVEL_MORE"),
    @SerializedName("MELRIVEL_MORE_DIGITAL_GOODS")
    MELRIVEL_MORE_DIGITAL_GOODS("MELRIVEL_MORE_DIGITAL_GOODS");

    private final String value;

    StartingOrigin(String value) {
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
     * Scans the constants in declaration order and matches case-sensitively, so
     * fromValue("qr_code_scan") or fromValue(null) finds no constant and returns null rather than
     * throwing; callers must check.
     */
    public static StartingOrigin fromValue(String value) {
        for (StartingOrigin candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
