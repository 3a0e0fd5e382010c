package app;

/**
 * Handles API URIs with the API client and the URI resolver.
 */
public final class ApiUriHandler {
    private final ApiClient apiClient;
    private final UriResolver uriResolver;

    public ApiUriHandler(ApiClient apiClient, UriResolver uriResolver) {
        this.apiClient = apiClient;
        this.uriResolver = uriResolver;
    }
}
