package o;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import org.joda.time.LocalDate;

/**
 * Writes dates to JSON.
 */
public final class DateJsonConverter {
    private DateJsonConverter() {
    }

    /** An ISO date (yyyy-MM-dd) as a JSON string. */
    public static JsonElement serializeLocalDate(LocalDate date) {
        return new JsonPrimitive(date.toString());
    }
}
