package o;

/**
 * Starts an authentication internally; it declares no members of its own.
 */
public interface InternalAuthenticationStarter {
}
