/*
 * Gson deserializer that turns a JSON element into a date through JsonConverters.deserializeDate,
 * the reading side of DateSerializer; typeOfT and context are ignored.
 */
package o;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class ElementDeserializer implements JsonDeserializer {
    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return JsonConverters.INSTANCE.deserializeDate(json);
    }
}
