/*
 * Gson serializer for Joda LocalDate that delegates to DateJsonConverter. The unchecked cast
 * throws ClassCastException if it is registered for any other type.
 */
package o;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.joda.time.LocalDate;

public final class LocalDateSerializer implements JsonSerializer {
    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext jsonSerializationContext) {
        return DateJsonConverter.serializeLocalDate((LocalDate) obj);
    }
}
