/*
 * Single-method contract that turns a Gson JsonElement into a value of type T.
 */
package o;

import com.google.gson.JsonElement;

public interface JsonConverter<T> {
    T fromJson(final JsonElement jsonElement);
}
