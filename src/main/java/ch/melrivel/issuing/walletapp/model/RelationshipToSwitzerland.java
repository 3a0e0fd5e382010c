/*
 * Four relationship kinds to Switzerland carried as strings, with annotation name and stored value
 * equal for each.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of RelationshipToSwitzerlandInfo: the wire value of each constant is its value.
 */
public enum RelationshipToSwitzerland {
    @SerializedName("RESIDENCE")
    RESIDENCE("RESIDENCE"),
    @SerializedName("WORK")
    WORK("WORK"),
    @SerializedName("FRIENDS")
    FRIENDS("FRIENDS"),
    @SerializedName("TOURISM")
    TOURISM("TOURISM");

    private final String value;

    RelationshipToSwitzerland(String value) {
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
     * Exact equals comparison over the four constants; null or unknown input returns null.
     * IdentificationSetInformation holds these in a list.
     */
    public static RelationshipToSwitzerland fromValue(String value) {
        for (RelationshipToSwitzerland candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
