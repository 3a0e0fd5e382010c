/*
 * Maps four number styles to and from their JSON strings: the class-level Gson adapter writes a
 * constant as its value text and reads text back through fromValue, so an unrecognised string
 * becomes null instead of raising an error.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@JsonAdapter(NumberValuePlaceholderStyle.Adapter.class)
public enum NumberValuePlaceholderStyle {
    
    NONE("NONE"),
    
    DECIMAL("DECIMAL"),
    
    CURRENCY("CURRENCY"),
    
    PERCENT("PERCENT");

    /**
     * Holds the wire text, which for every constant here equals the constant's own name.
     */
    private String value;

    NumberValuePlaceholderStyle(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    /**
     * Linear, case-sensitive scan of all constants returning the first match; "PERCENT" gives
     * PERCENT, while "percent" or null gives null.
     */
    public static NumberValuePlaceholderStyle fromValue(String text) {
        for (NumberValuePlaceholderStyle b : NumberValuePlaceholderStyle.values()) {
            if (String.valueOf(b.value).equals(text)) {
                return b;
            }
        }
        return null;
    }
    
    public static class Adapter extends TypeAdapter<NumberValuePlaceholderStyle> {
        @Override
        public void write(final JsonWriter jsonWriter, final NumberValuePlaceholderStyle enumeration) throws IOException {
            jsonWriter.value(enumeration.getValue());
        }

        @Override
        public NumberValuePlaceholderStyle read(final JsonReader jsonReader) throws IOException {
            String value = jsonReader.nextString();
            return NumberValuePlaceholderStyle.fromValue(String.valueOf(value));
        }
    }
}
