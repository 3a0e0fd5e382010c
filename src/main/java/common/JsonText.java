package common;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

public final class JsonText {
    private static final Map<String, Character> ESCAPES = new HashMap(6);

    /**
     * A primitive returns its raw value, so a JSON string comes back without quotes. Other
     * elements are serialized, each listed two-character escape becomes its character, and one
     * leading and one trailing quote are dropped.
     */
    public static String toText(JsonElement element) {
        if (element.isJsonPrimitive()) {
            return element.getAsString();
        }
        String escaped = element.toString();
        for (Map.Entry<String, Character> escapeEntry : ESCAPES.entrySet()) {
            int matched = escaped.indexOf(escapeEntry.getKey());
            while (matched >= 0) {
                // Rescans from the start after each replacement. For example, the text \n becomes
                // a newline character.
                escaped = escaped.substring(0, matched) + escapeEntry.getValue() + escaped.substring(escapeEntry.getKey().length() + matched, escaped.length());
                matched = escaped.indexOf(escapeEntry.getKey());
            }
        }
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
