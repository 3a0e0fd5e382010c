/*
 * Registration information kinds; constants such as PersonalInformation are mixed case, and the
 * Gson name, the constant and the stored value are spelled identically.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of RegistrationInformationTypeInfo: the wire value of each constant is its value.
 */
public enum RegistrationInformationType {
    /**
     * None is an ordinary constant with wire text "None", distinct from a null field or list
     * element.
     */
    @SerializedName("None")
    None("None"),
    @SerializedName("PIN")
    PIN("PIN"),
    @SerializedName("PersonalInformation")
    PersonalInformation("PersonalInformation"),
    @SerializedName("Identification")
    Identification("Identification"),
    @SerializedName("TrackingInformation")
    TrackingInformation("TrackingInformation");

    private final String value;

    RegistrationInformationType(String value) {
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
     * Match is case-sensitive, so "personalInformation" or "NONE" returns null.
     */
    public static RegistrationInformationType fromValue(String value) {
        for (RegistrationInformationType candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
