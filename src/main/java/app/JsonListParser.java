/*
 * Turns a JSON array into a list by calling the given element parser on each element that
 * JsonChecks.isPresent accepts, keeping the array order.
 */
package app;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.LinkedList;
import java.util.List;

public final class JsonListParser {
    public static <T> List<T> parseList(JsonElement jsonElement, JsonElementParser<T> parser) {
        List<T> linkedList = new LinkedList<>();
        // A null element or a non-array element yields an empty, mutable list rather than null or
        // an exception.
        if (jsonElement != null && jsonElement.isJsonArray()) {
            JsonArray asJsonArray = jsonElement.getAsJsonArray();
            for (int i = 0; i < asJsonArray.size(); i++) {
                JsonElement item = asJsonArray.get(i);
                // Elements that fail the check are skipped without being parsed, so the result can
                // be shorter than the array.
                if (JsonChecks.isPresent(item)) {
                    linkedList.add(parser.parse(item));
                }
            }
        }
        return linkedList;
    }
}
