package o;

/**
 * Told when a NewTabHandler's screen is destroyed; no member is called.
 */
public interface DestroyHandler {
}
