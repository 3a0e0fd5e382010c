/*
 * Lists three document kinds, an identification and the front and back of a bank card. A nested
 * Gson adapter makes each kind travel as its exact constant text in JSON.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@JsonAdapter(DocType.DocTypeAdapter.class)
public enum DocType {
    IDENTIFICATION("IDENTIFICATION"),
    BANK_CARD_FRONT("BANK_CARD_FRONT"),
    BANK_CARD_BACK("BANK_CARD_BACK");

    private String value;

    DocType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }

    /**
     * Returns the constant whose text equals the input exactly, or null when none does, as for
     * "bank_card_front".
     */
    public static DocType fromValue(String text) {
        for (DocType objValue : values()) {
            if (String.valueOf(objValue.value).equals(text)) {
                return objValue;
            }
        }
        return null;
    }

    public static final class DocTypeAdapter extends TypeAdapter {
        @Override
        public final void write(JsonWriter jsonWriter, Object enumeration) throws IOException {
            jsonWriter.value(((DocType) enumeration).getValue());
        }

        /**
         * Reads a JSON string token and maps it through fromValue, so unknown types become null
         * instead of throwing.
         */
        @Override
        public final Object read(JsonReader jsonReader) throws IOException {
            String obj = jsonReader.nextString();
            return DocType.fromValue(String.valueOf(obj));
        }
    }
}
