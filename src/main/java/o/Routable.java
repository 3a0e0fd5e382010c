package o;

/**
 * Marks a screen or step that is reached through the registration routing.
 */
public interface Routable {
}
