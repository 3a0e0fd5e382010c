/*
 * Reads and writes the token through the building provider's ClientConfiguration, so all clients
 * made by one provider share a single token value.
 */
package o;

import java.io.IOException;

// Sends the stored registration token with each request and keeps the one returned by the backend.
public final class RegistrationInterceptor implements HttpInterceptor {
    private ClientProvider clientProvider;

    public RegistrationInterceptor(ClientProvider clientProvider) {
        this.clientProvider = clientProvider;
    }

    @Override
    public final HttpResponse intercept(HttpInterceptor.Chain chain) throws IOException {
        ClientProvider provider = clientProvider;
        HttpRequest request = chain.request();
        HttpRequest.Builder builder = new HttpRequest.Builder(request);
        // With no stored token, the request is rebuilt but gets no extra header.
        if (provider.configuration.regToken != null) {
            String token = provider.configuration.regToken;
            builder.headers.add("REG-TOKEN", token);
        }
        HttpResponse response = chain.proceed(builder.build());
        HttpHeaders headers = response.headers;
        if (headers != null) {
            HttpHeaders.Companion companion = HttpHeaders.COMPANION;
            // The stored token is replaced only when the response carries the header. For example,
            // a stored "a" survives a reply that lacks REG-TOKEN.
            if (HttpHeaders.Companion.findValue(headers.namesAndValues, "REG-TOKEN") != null) {
                ClientConfiguration configuration = provider.configuration;
                HttpHeaders.Companion companion2 = HttpHeaders.COMPANION;
                configuration.regToken = HttpHeaders.Companion.findValue(headers.namesAndValues, "REG-TOKEN");
            }
        }
        return response;
    }
}
