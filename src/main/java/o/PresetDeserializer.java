/*
 * Gson deserializer that ignores the target type and the context and returns whatever
 * JsonDateConverter.readPresetValue gives for the element.
 */
package o;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class PresetDeserializer implements JsonDeserializer {
    public final Object deserialize(final JsonElement jsonElement, final Type type, final JsonDeserializationContext jsonDeserializationContext) {
        return JsonDateConverter.readPresetValue(jsonElement);
    }
}
