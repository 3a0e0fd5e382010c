/*
 * Tells which kind of source a content reference points to, with NONE for none; each constant
 * keeps its wire string for getValue, toString and fromValue.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of ContentReferenceSourceTypeInfo: the wire value of each constant is its value.
 */
public enum ContentReferenceSourceType {
    @SerializedName("NONE")
    NONE("NONE"),
    @SerializedName("TENOR_GIF_ID")
    TENOR_GIF_ID("TENOR_GIF_ID"),
    @SerializedName("GIFT_CONTENT_ID")
    GIFT_CONTENT_ID("GIFT_CONTENT_ID");

    private final String value;

    ContentReferenceSourceType(String value) {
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
     * Case-sensitive lookup: "GIFT_CONTENT_ID" matches, while "gift_content_id" and null return
     * null, which differs from the NONE constant.
     */
    public static ContentReferenceSourceType fromValue(String value) {
        for (ContentReferenceSourceType candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
