/*
 * Gson TypeToken subclass that captures the generic type List<String>.
 */
package o;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken extends TypeToken<List<String>> {
}
