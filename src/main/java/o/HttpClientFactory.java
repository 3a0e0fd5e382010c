package o;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** Makes the HTTP client that o.RetrofitProvider's Retrofit sends through, with the given timeouts. */
public interface HttpClientFactory {
    OkHttpClient create(Options options);

    /** The client's timeouts and whether it keeps its connections. */
    final class Options {
        public int connectTimeout;
        public TimeUnit connectTimeoutUnit;
        public int readTimeout;
        public TimeUnit readTimeoutUnit;
        public int writeTimeout;
        public TimeUnit writeTimeoutUnit;
        public boolean stickyConnections;
    }
}
