/*
 * Eleven message actions as lower-camel constants whose Gson name, value and toString are
 * identical strings, so the constant name itself is what travels on the wire.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of SASMessageStatusActionInfo: the wire value of each constant is its value.
 */
public enum SASMessageStatusAction {
    @SerializedName("activateHomescreen")
    activateHomescreen("activateHomescreen"),
    @SerializedName("storeWallet")
    storeWallet("storeWallet"),
    @SerializedName("activateWallet")
    activateWallet("activateWallet"),
    @SerializedName("viewDetail")
    viewDetail("viewDetail"),
    @SerializedName("activateMarketplace")
    activateMarketplace("activateMarketplace"),
    @SerializedName("removeHomescreen")
    removeHomescreen("removeHomescreen"),
    @SerializedName("removeWallet")
    removeWallet("removeWallet"),
    @SerializedName("removeMelrivelMore")
    removeMelrivelMore("removeMelrivelMore"),
    @SerializedName("displayedImpression")
    displayedImpression("displayedImpression"),
    @SerializedName("prepareChallenge")
    prepareChallenge("prepareChallenge"),
    @SerializedName("activateChallenge")
    activateChallenge("activateChallenge");

    private final String value;

    SASMessageStatusAction(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns the wire value, so string building yields exactly what Gson writes.
     */
    @Override
    public String toString() {
        return value;
    }

    /**
     * Scans all eleven constants in declaration order; the first exact, case-sensitive match wins,
     * and since the values are distinct it is the only one. Unknown text such as "viewdetail", or
     * null, returns null.
     */
    public static SASMessageStatusAction fromValue(String value) {
        for (SASMessageStatusAction candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
