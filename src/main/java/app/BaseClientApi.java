package app;

/**
 * Base type of the client APIs; it declares no members of its own.
 */
public interface BaseClientApi {
}
