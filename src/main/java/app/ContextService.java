package app;

/**
 * Reads the app's strings through an interface instead of a raw Context.
 */
public interface ContextService {
    String getString(int stringRes);

    String getFormattedString(int stringRes, Object... formatArgs);
}
