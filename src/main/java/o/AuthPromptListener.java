package o;

/**
 * Listener of an authentication prompt; it declares no members of its own.
 */
public interface AuthPromptListener {
}
