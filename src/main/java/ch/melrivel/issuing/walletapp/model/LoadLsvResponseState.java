/*
 * Two outcomes of an LSV load answer, CREDIT and OK, each carried as identical Gson name and
 * stored string.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * Domain form of LoadLsvResponseStateInfo: the wire value of each constant is its value.
 */
public enum LoadLsvResponseState {
    @SerializedName("CREDIT")
    CREDIT("CREDIT"),
    @SerializedName("OK")
    OK("OK");

    private final String value;

    LoadLsvResponseState(String value) {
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
     * Compares the argument with each constant's value using equals; unmatched or null input
     * returns null rather than throwing.
     */
    public static LoadLsvResponseState fromValue(String value) {
        for (LoadLsvResponseState candidate : values()) {
            if (candidate.value.equals(value)) {
                return candidate;
            }
        }
        return null;
    }
}
