/*
 * Two-constant enum, KNOWN and UNKNOWN, each backed by an identical string that Gson writes and
 * reads through the nested adapter registered with JsonAdapter; the adapter's read path goes
 * through fromValue.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The result of the Account Check
 */
@JsonAdapter(AccountCheckResult.ResultAdapter.class)
public enum AccountCheckResult {

    KNOWN("KNOWN"),
    UNKNOWN("UNKNOWN");

    private String value;

    AccountCheckResult(String v) {
        this.value = v;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public final String toString() {
        return String.valueOf(value);
    }

    /**
     * Matches case-sensitively, e.g. "KNOWN" gives KNOWN, but "known", an empty string or null
     * give null.
     */
    public static AccountCheckResult fromValue(String val) {
        for (AccountCheckResult b : AccountCheckResult.values()) {
            if (String.valueOf(b.value).equals(val)) {
                return b;
            }
        }
        return null;
    }

    public static final class ResultAdapter extends TypeAdapter {
        @Override
        public final void write(JsonWriter jsonWriter, Object enumeration) throws IOException {
            // Writes the bare string, e.g. KNOWN becomes the JSON string "KNOWN".
            jsonWriter.value(((AccountCheckResult) enumeration).getValue());
        }

        @Override
        public final Object read(JsonReader jsonReader) throws IOException {
            String value = jsonReader.nextString();
            // Returns null for unrecognized input, so a response field can be null even when its
            // key is present in the JSON.
            return AccountCheckResult.fromValue(String.valueOf(value));
        }
    }
}
