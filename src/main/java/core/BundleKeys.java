package core;

/**
 * Keys of the data bundle a pairing broadcast carries: the order state or broadcast, and the
 * backend response.
 */
public final class BundleKeys {
    public static final String KEY_STATE = "key_state";
    public static final String KEY_RESPONSE = "key_response";
    public static final String RESULT_KEY = "key_result";

    private BundleKeys() {
    }
}
