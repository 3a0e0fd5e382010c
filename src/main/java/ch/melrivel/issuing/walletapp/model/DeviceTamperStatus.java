/*
 * Names the two tamper states a device can report and maps each one to its JSON string through a
 * nested Gson adapter. The adapter writes getValue and reads through fromValue, which returns null
 * for any other string, so an unknown status in the JSON arrives as a null field.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Device security status.
 */
@JsonAdapter(DeviceTamperStatus.TamperStatusAdapter.class)
public enum DeviceTamperStatus {
    DEVICE_TAMPERED("DEVICE_TAMPERED"),
    APPLICATION_TAMPERED("APPLICATION_TAMPERED");

    private String value;

    DeviceTamperStatus(String str) {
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
     * Does a case-sensitive scan over the two constants, so "device_tampered" gives null.
     */
    public static DeviceTamperStatus fromValue(String text) {
        for (DeviceTamperStatus b : values()) {
            if (String.valueOf(b.value).equals(text)) {
                return b;
            }
        }
        return null;
    }

    public static final class TamperStatusAdapter extends TypeAdapter {
        @Override
        public final void write(JsonWriter jsonWriter, Object enumeration) throws IOException {
            jsonWriter.value(((DeviceTamperStatus) enumeration).getValue());
        }

        @Override
        public final Object read(JsonReader jsonReader) throws IOException {
            String obj = jsonReader.nextString();
            return DeviceTamperStatus.fromValue(String.valueOf(obj));
        }
    }
}
