/*
 * Document content types the backend names, text, image, PDF, XML and PKCS12 among them, each
 * paired with its exact wire string.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of DocContentTypeInfo: the wire value of each constant is its value.
 */
public enum DocContentType {
    @SerializedName("CSV_TEXT")
    CSV_TEXT("CSV_TEXT"),
    @SerializedName("TEXT")
    TEXT("TEXT"),
    @SerializedName("PDF")
    PDF("PDF"),
    @SerializedName("XML")
    XML("XML"),
    @SerializedName("LSV")
    LSV("LSV"),
    @SerializedName("JPEG")
    JPEG("JPEG"),
    @SerializedName("PNG")
    PNG("PNG"),
    @SerializedName("GIF")
    GIF("GIF"),
    @SerializedName("PKCS12")
    PKCS12("PKCS12");

    private final String value;

    DocContentType(String value) {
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
     * Scans all nine constants in order and returns the first whose value equals the argument;
     * "PDF" gives PDF, while "pdf", "JPG" or null give null.
     */
    public static DocContentType fromValue(String value) {
        for (DocContentType candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
