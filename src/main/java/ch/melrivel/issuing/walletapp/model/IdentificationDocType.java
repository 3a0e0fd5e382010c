/*
 * Eleven identification document kinds sent and received as strings; each constant's
 * @SerializedName and stored value are the same text, so a constant written by Gson reads back
 * through fromValue.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of IdentificationDocTypeInfo: the wire value of each constant is its value.
 */
public enum IdentificationDocType {
    @SerializedName("PASSPORT")
    PASSPORT("PASSPORT"),
    @SerializedName("FOREIGN_PASSPORT")
    FOREIGN_PASSPORT("FOREIGN_PASSPORT"),
    @SerializedName("TRAVEL_DOCUMENT")
    TRAVEL_DOCUMENT("TRAVEL_DOCUMENT"),
    @SerializedName("IDENTITY_CARD")
    IDENTITY_CARD("IDENTITY_CARD"),
    @SerializedName("FOREIGN_IDENTITY_CARD")
    FOREIGN_IDENTITY_CARD("FOREIGN_IDENTITY_CARD"),
    @SerializedName("RESIDENCE_PERMIT")
    RESIDENCE_PERMIT("RESIDENCE_PERMIT"),
    @SerializedName("RESIDENCE_PERMIT_OLD")
    RESIDENCE_PERMIT_OLD("RESIDENCE_PERMIT_OLD"),
    @SerializedName("LEGITIMATION_CARD")
    LEGITIMATION_CARD("LEGITIMATION_CARD"),
    @SerializedName("DOMICILE")
    DOMICILE("DOMICILE"),
    @SerializedName("DRIVING_LICENCE")
    DRIVING_LICENCE("DRIVING_LICENCE"),
    @SerializedName("VERIFICATION_PHOTO")
    VERIFICATION_PHOTO("VERIFICATION_PHOTO");

    /**
     * Wire text returned by getValue and toString; when adding a constant, keep it equal to the
     * annotation or Gson and fromValue will disagree on the spelling.
     */
    private final String value;

    IdentificationDocType(String value) {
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
     * Walks values() in declaration order comparing with String.equals; "passport" or null gives
     * null, since the match is case-sensitive and equals(null) is false.
     */
    public static IdentificationDocType fromValue(String value) {
        for (IdentificationDocType candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
