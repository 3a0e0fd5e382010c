package o;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassing captures the generic type List<String> so Gson can read the element type at runtime.
 */
public final class StringListTypeToken extends TypeToken<List<String>> {
}
