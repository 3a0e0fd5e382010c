package o;

/**
 * Provider of a status; it declares no members of its own.
 */
public interface StatusProvider {
}
