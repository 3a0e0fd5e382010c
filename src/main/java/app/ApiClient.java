package app;

/**
 * Client of the API that an ApiUriHandler calls.
 */
public interface ApiClient {
}
