package app;

/**
 * Resolves the URIs that an ApiUriHandler handles.
 */
public interface UriResolver {
}
