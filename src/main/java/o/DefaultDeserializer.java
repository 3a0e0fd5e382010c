/*
 * Gson deserializer that ignores the declared type and the context and hands only the raw JSON
 * element to JsonConverters.INSTANCE.deserializeDateTime.
 */
package o;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class DefaultDeserializer implements JsonDeserializer {
    @Override
    public final Object deserialize(final JsonElement jsonElement, final Type type, final JsonDeserializationContext jsonDeserializationContext) {
        return JsonConverters.INSTANCE.deserializeDateTime(jsonElement);
    }
}
