package o;

/**
 * Base of the listeners; it declares no members of its own.
 */
public abstract class ListenerBase {
}
