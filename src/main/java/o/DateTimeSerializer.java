package o;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.joda.time.DateTime;

/**
 * Gson serializer for Joda DateTime. The flag goes unchanged to serializeDateTime. A value that is not
 * a DateTime fails the cast.
 */
public final class DateTimeSerializer implements JsonSerializer {
    private boolean flag;

    public DateTimeSerializer(final boolean flag) {
        super();
        this.flag = flag;
    }

    public final JsonElement serialize(final Object o, final Type type, final JsonSerializationContext jsonSerializationContext) {
        return JsonConverters.INSTANCE.serializeDateTime(this.flag, (DateTime)o);
    }
}
