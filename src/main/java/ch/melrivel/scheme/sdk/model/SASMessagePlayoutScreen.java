/*
 * Ten screens as lower-camel constants whose names equal their wire strings, so Gson, name(),
 * toString and fromValue all agree on forms such as "homescreen" and "challengeDetail".
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of SASMessagePlayoutScreenInfo: the wire value of each constant is its value.
 */
public enum SASMessagePlayoutScreen {
    @SerializedName("homescreen")
    homescreen("homescreen"),
    @SerializedName("wallet")
    wallet("wallet"),
    @SerializedName("marketplace")
    marketplace("marketplace"),
    @SerializedName("backend")
    backend("backend"),
    @SerializedName("twintmore")
    twintmore("twintmore"),
    @SerializedName("ongoingChallenges")
    ongoingChallenges("ongoingChallenges"),
    @SerializedName("pastChallenges")
    pastChallenges("pastChallenges"),
    @SerializedName("upcomingChallenges")
    upcomingChallenges("upcomingChallenges"),
    @SerializedName("badges")
    badges("badges"),
    @SerializedName("challengeDetail")
    challengeDetail("challengeDetail");

    /**
     * Set once in the constructor and never changed; holds the exact wire string.
     */
    private final String value;

    SASMessagePlayoutScreen(String value) {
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
     * Case-sensitive: "homescreen" returns homescreen, but "HomeScreen" or "HOMESCREEN" returns
     * null, as does a null argument, since each stored value's equals is called with it.
     */
    public static SASMessagePlayoutScreen fromValue(String value) {
        for (SASMessagePlayoutScreen candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
