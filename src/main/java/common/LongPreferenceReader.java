/*
 * Holds the long preference given at construction in a final field, unchanged afterwards.
 */
package common;

/**
 * Reads a long preference.
 */
public final class LongPreferenceReader {
    private final LongPreference preference;

    public LongPreferenceReader(LongPreference preference) {
        this.preference = preference;
    }
}
