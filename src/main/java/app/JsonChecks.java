package app;

import com.google.gson.JsonElement;

/**
 * Checks on JSON elements.
 */
public final class JsonChecks {
    private JsonChecks() {
    }

    /** Whether the element holds a value: neither missing nor JSON null. */
    public static boolean isPresent(JsonElement element) {
        return element != null && !element.isJsonNull();
    }
}
