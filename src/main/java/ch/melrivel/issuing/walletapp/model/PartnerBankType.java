/*
 * Maps the two partner bank type strings to constants with the same pattern as OrderState. Gson
 * writes getValue() and reads through fromValue, which returns null for any other string.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@JsonAdapter(PartnerBankType.PartnerBankTypeAdapter.class)
public enum PartnerBankType {

    LSV("LSV"),
    
    LSV_LIGHT("LSV_LIGHT");

    private String value;

    PartnerBankType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
    /**
     * Matching is exact, not by prefix: "LSV_LIGHT" finds LSV_LIGHT and "LSV" finds LSV, while
     * "lsv" returns null.
     */
    public static PartnerBankType fromValue(String v) {
        for (PartnerBankType b : PartnerBankType.values()) {
            if (String.valueOf(b.value).equals(v)) {
                return b;
            }
        }
        return null;
    }

    public static final class PartnerBankTypeAdapter extends TypeAdapter<PartnerBankType> {
        @Override
        public final void write(final JsonWriter jsonWriter, final PartnerBankType enumeration) throws IOException {
            jsonWriter.value(enumeration.getValue());
        }

        @Override
        public final PartnerBankType read(final JsonReader jsonReader) throws IOException {
            // Any string other than the two known values deserializes to null.
            return fromValue(String.valueOf(jsonReader.nextString()));
        }
    }

}
