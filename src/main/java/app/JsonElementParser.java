package app;

import com.google.gson.JsonElement;

/**
 * Parses one JSON element into a T.
 */
public interface JsonElementParser<T> {
    T parse(JsonElement element);
}
