/*
 * Turns a Gson element into plain text. Primitives yield their string value. Objects, arrays and
 * JSON null are serialized to JSON, common backslash escapes are decoded, and then a quote at the
 * very start and one at the very end are stripped.
 */
package common;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

public final class JsonText {
    /**
     * Maps two-character escape sequences to the characters they stand for. Pairs that are not
     * listed, such as an escaped quote or the start of a unicode escape, are copied unchanged.
     */
    private static final Map<String, Character> ESCAPES = new HashMap(6);

    public static String toText(JsonElement element) {
        if (element.isJsonPrimitive()) {
            return element.getAsString();
        }
        String escaped = element.toString();
        StringBuilder unescaped = new StringBuilder(escaped.length());
        for (int i = 0; i < escaped.length(); i++) {
            if (escaped.charAt(i) == '\\' && i + 1 < escaped.length()) {
                // Scans each escape once, left to right. For example, the text \n becomes
                // a newline character.
                String pair = escaped.substring(i, i + 2);
                Character replacement = ESCAPES.get(pair);
                unescaped.append(replacement != null ? String.valueOf(replacement) : pair);
                i++;
            } else {
                unescaped.append(escaped.charAt(i));
            }
        }
        escaped = unescaped.toString();
        // Each anchor removes at most one quote: one at the very start and one at the very end.
        return escaped.replaceAll("^\"|\"$", "");
    }

    static {
        ESCAPES.put("\\\\", '\\');
        ESCAPES.put("\\t", '\t');
        ESCAPES.put("\\b", '\b');
        ESCAPES.put("\\n", '\n');
        ESCAPES.put("\\r", '\r');
        ESCAPES.put("\\f", '\f');
    }
}
