/*
 * Keeps the List<Integer> type argument at runtime, so Gson can parse a JSON array into a list of
 * integers.
 */
package o;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class IntegerListTypeToken extends TypeToken<List<Integer>> {
}
