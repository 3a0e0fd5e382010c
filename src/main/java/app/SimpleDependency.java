package app;

/**
 * A dependency without dependencies of its own.
 */
public final class SimpleDependency {
}
