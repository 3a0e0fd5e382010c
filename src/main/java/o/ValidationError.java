package o;

/**
 * An error FormValidator reports for a field; it calls no member of it.
 */
public interface ValidationError {
}
