/*
 * Captures List<String> as a generic type for Gson adapter lookup.
 */
package o;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class NameListTypeToken extends TypeToken<List<String>> {
    public NameListTypeToken() {
    }
}
