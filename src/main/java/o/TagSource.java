package o;

/**
 * The tags ModeInitializer is made with; no member is called.
 */
public interface TagSource {
}
