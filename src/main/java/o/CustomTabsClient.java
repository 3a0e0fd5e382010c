package o;

/**
 * Base type that declares no members of its own.
 */
public interface CustomTabsClient {
}
