/*
 * Fixes the set of client categories and keeps each one's wire text, which a nested Gson adapter
 * uses to write and read the category as a plain JSON string. Reading goes through fromValue, so
 * an unknown string becomes null rather than an error.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The category of the client.
 */
@JsonAdapter(ClientCategory.CategoryAdapter.class)
public enum ClientCategory {
    CAT4("CAT4"),
    CAT1("CAT1"),
    CAT2("CAT2"),
    CAT3A("CAT3A"),
    CAT3B("CAT3B");

    private String value;

    ClientCategory(String str) {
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
     * Scans the constants in declaration order with a case-sensitive match, so "CAT1" gives CAT1,
     * while "cat1" or an unlisted code gives null.
     */
    public static ClientCategory fromValue(String text) {
        for (ClientCategory b : values()) {
            if (String.valueOf(b.value).equals(text)) {
                return b;
            }
        }
        return null;
    }

    public static final class CategoryAdapter extends TypeAdapter {
        @Override
        public final void write(JsonWriter jsonWriter, Object enumeration) throws IOException {
            jsonWriter.value(((ClientCategory) enumeration).getValue());
        }

        @Override
        public final Object read(JsonReader jsonReader) throws IOException {
            String obj = jsonReader.nextString();
            return ClientCategory.fromValue(String.valueOf(obj));
        }
    }
}
