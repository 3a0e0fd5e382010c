package o;

/**
 * Listener of an authentication; it declares no members of its own.
 */
public interface AuthenticationListener {
}
