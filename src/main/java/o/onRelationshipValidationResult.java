/*
 * Gson type token that keeps List<String> as the full generic type at runtime for deserialization.
 */
package o;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class onRelationshipValidationResult extends TypeToken<List<String>> {
}
