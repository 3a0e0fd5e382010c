package ch.melrivel.walletapp.lib.commons.errors;

/**
 * Base of the errors the library modules report to their callers: a key that the app localises or
 * matches on, plus a message.
 */
public class ModuleError extends Exception {

    private static final long serialVersionUID = 2354386419545311924L;

    public final String key;

    public ModuleError(String key, String message) {
        super(message);
        this.key = key;
    }

    public ModuleError(String key, String message, Throwable cause) {
        super(message, cause);
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
