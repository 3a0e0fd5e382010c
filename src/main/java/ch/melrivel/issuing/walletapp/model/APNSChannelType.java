/*
 * Enum whose constants each carry a wire string, with a Gson adapter attached through JsonAdapter
 * so that JSON reads and writes that string. Writing emits getValue(), and reading takes the next
 * JSON string and resolves it through fromValue.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@JsonAdapter(APNSChannelType.ChannelTypeAdapter.class)
public enum APNSChannelType {

    APPSTORE_DISTRIBUTION("APPSTORE_DISTRIBUTION"),
    ENTERPRISE_DISTRIBUTION("ENTERPRISE_DISTRIBUTION"),
    ENTERPRISE_DEVELOPMENT("ENTERPRISE_DEVELOPMENT");

    private String value;

    APNSChannelType(String v) {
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
     * Exact, case-sensitive match on the stored string; an unknown value or null returns null
     * instead of throwing, e.g. "appstore_distribution" gives null.
     */
    public static APNSChannelType fromValue(String val) {
        for (APNSChannelType b : APNSChannelType.values()) {
            if (String.valueOf(b.value).equals(val)) {
                return b;
            }
        }
        return null;
    }

    public static final class ChannelTypeAdapter extends TypeAdapter {
        @Override
        public final void write(JsonWriter jsonWriter, Object enumeration) throws IOException {
            jsonWriter.value(((APNSChannelType) enumeration).getValue());
        }

        @Override
        public final Object read(JsonReader jsonReader) throws IOException {
            String value = jsonReader.nextString();
            // Unknown strings therefore deserialize to a null field rather than failing.
            return APNSChannelType.fromValue(String.valueOf(value));
        }
    }
}
