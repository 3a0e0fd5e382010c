package o;

/**
 * Common base of the callback and service contracts (CodeResolver, ExtendedCallback, ...); it
 * declares no members of its own.
 */
public interface BaseCallback {
}
