/*
 * Adds headers to each outgoing request, then passes a rebuilt copy down the interceptor chain.
 * Configured headers and the Accept-Language fallback only fill gaps, so headers already on the
 * request win. The library version, Authorization and Cookie headers are set over whatever the
 * request carried. Token and cookie values are read from the shared ServiceSettings on every call,
 * so changes to them apply from the next request.
 */
package o;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

// Adds the configured, language, version, authorization and cookie headers to each request
public final class HeaderInterceptor<S> implements HttpInterceptor {
    private ServiceSettings settings;

    public HeaderInterceptor(ServiceSettings serviceSettings) {
        this.settings = serviceSettings;
    }

    @Override
    public final HttpResponse intercept(HttpInterceptor.RequestChain requestChain) throws IOException {
        HttpRequest request = requestChain.getRequest();
        HttpRequest.Builder builder = new HttpRequest.Builder(request);
        Map<String, String> headers = this.settings.config.getHeaders();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            String key = entry.getKey();
            // A configured header is copied only when the request lacks that name. For example,
            // config X-A: 1 with request X-A: 2 keeps 2.
            if (HttpHeaders.Lookup.findValue(request.headers.namesAndValues, key) == null) {
                builder.headersBuilder.setHeader(entry.getKey(), entry.getValue());
            }
        }
        // The locale fallback applies only when the config gives no Accept-Language.
        // Locale.toString yields underscore forms such as de_CH.
        if (headers.get("Accept-Language") == null) {
            HttpHeaders requestHeaders = request.headers;
            Intrinsics.checkNotNull("Accept-Language", "");
            if (HttpHeaders.Lookup.findValue(requestHeaders.namesAndValues, "Accept-Language") == null) {
                builder.headersBuilder.setHeader("Accept-Language", Locale.getDefault().toString());
            }
        }
        builder.headersBuilder.setHeader("X-MELRIVEL-WALLETAPP-LIB-VERSION", "35.1.0.38");
        String accessToken = this.settings.accessToken;
        // Authorization is added only for a non-empty token, as "Bearer " followed by the token.
        if (accessToken != null && !accessToken.isEmpty()) {
            builder.headersBuilder.setHeader("Authorization", String.format("Bearer %s", this.settings.accessToken));
        }
        String cookieValue = this.settings.cookieValue;
        if (cookieValue != null && !cookieValue.isEmpty()) {
            String str = this.settings.cookieValue;
            String cookieName = this.settings.cookieName;
            // With a cookie name the header is name=value, so name sid and value abc give sid=abc.
            // Without a name the raw value is sent alone.
            if (!(cookieName == null || cookieName.isEmpty())) {
                str = String.format("%1$s=%2$s", this.settings.cookieName, this.settings.cookieValue);
            }
            builder.headersBuilder.setHeader("Cookie", str);
        }
        // withMethod reapplies the original method and body, so only the headers differ from the
        // incoming request.
        return requestChain.proceed(builder.withMethod(request.method, request.body).build());
    }
}
