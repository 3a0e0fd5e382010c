/*
 * Pairs one request with the service settings to produce its full URL and apply its timeouts.
 * getUrl normalizes the base URL through UrlParser and appends the request path by plain
 * concatenation, adding no separator between them.
 */
package o;

import java.util.concurrent.TimeUnit;

public final class ServiceCall<S> {
    public ServiceRequest<S> request;
    public ServiceSettings settings;

    public ServiceCall(ServiceRequest<S> serviceRequest, ServiceSettings serviceSettings) {
        this.request = serviceRequest;
        this.settings = serviceSettings;
    }

    public String getUrl() {
        return UrlParser.parse(this.settings.config.getBaseUrl().toExternalForm()).toString() + this.request.path;
    }

    public void applyTimeouts(HttpClientConfigurator httpClientConfigurator) {
        // A positive timeoutSeconds overrides both read and write timeouts, so 30 gives 30 seconds
        // each. Zero or negative values fall back to the configurator's defaults.
        if (this.request.timeoutSeconds > 0) {
            HttpClient.Builder builder = httpClientConfigurator.clientBuilder;
            int i = this.request.timeoutSeconds;
            TimeUnit timeUnit = TimeUnit.SECONDS;
            builder.readTimeout = Durations.toMillis("timeout", i, timeUnit);
            HttpClient.Builder builder2 = httpClientConfigurator.clientBuilder;
            int i2 = this.request.timeoutSeconds;
            TimeUnit timeUnit2 = TimeUnit.SECONDS;
            builder2.writeTimeout = Durations.toMillis("timeout", i2, timeUnit2);
            return;
        }
        httpClientConfigurator.useDefaultTimeouts();
    }
}
