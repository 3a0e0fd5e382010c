package o;

/**
 * Checks for an app update; OptionalUpdateConfig gets it lazily and calls no member of it.
 */
public interface UpdateChecker {
}
