/*
 * Gson deserializer that ignores the requested type and the context, and returns whatever
 * ResponseParser.fromJson builds from the JSON element.
 */
package o;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class ResponseDeserializer implements JsonDeserializer {
    @Override
    public final Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        return ResponseParser.fromJson(jsonElement);
    }
}
