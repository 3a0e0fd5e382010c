package o;

/**
 * A field FormValidator validates; it calls no member of it.
 */
public interface FormField {
}
