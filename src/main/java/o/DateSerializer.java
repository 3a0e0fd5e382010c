/*
 * Gson serializer for Date values that delegates to JsonConverters.serializeDate; the cast throws
 * ClassCastException if it receives anything but a Date.
 */
package o;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

public final class DateSerializer implements JsonSerializer {
    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        return JsonConverters.INSTANCE.serializeDate((Date) src);
    }
}
