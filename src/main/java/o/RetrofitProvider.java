/*
 * Builds Retrofit instances that use Gson conversion and an HTTP client from HttpClientFactory.
 * The base URL is taken from BackendConfig once, at injection time. Each createRetrofit call
 * builds a new client and a new Retrofit, and it does not set the public retrofit field.
 */
package o;

import ch.melrivel.injection.annotation.scope.ApplicationScoped;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@ApplicationScoped
public final class RetrofitProvider {
    private HttpClientFactory clientFactory;
    public Retrofit retrofit;
    private final String baseUrl;

    public final Retrofit createRetrofit(boolean stickyConnections) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(this.baseUrl).addConverterFactory(GsonConverterFactory.create());
        HttpClientFactory.Options options = new HttpClientFactory.Options();
        // Connect, read and write timeouts are each 60 seconds; only the sticky-connection flag
        // changes from call to call.
        options.connectTimeout = 60;
        options.connectTimeoutUnit = TimeUnit.SECONDS;
        options.readTimeout = 60;
        options.readTimeoutUnit = TimeUnit.SECONDS;
        options.writeTimeout = 60;
        options.writeTimeoutUnit = TimeUnit.SECONDS;
        options.stickyConnections = stickyConnections;
        return builder.client(this.clientFactory.create(options)).build();
    }

    @Inject
    public RetrofitProvider(HttpClientFactory clientFactory, BackendConfig retrofitConfig) {
        // The base URL is copied out here, so later changes to the config do not reach this
        // provider.
        this.baseUrl = retrofitConfig.baseUrl;
        this.clientFactory = clientFactory;
    }
}
