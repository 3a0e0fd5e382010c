package o;

/**
 * Base of the listener contracts such as ReadyListener; it declares no members of its own.
 */
public interface Listener {
}
