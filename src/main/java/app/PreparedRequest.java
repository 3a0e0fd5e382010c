package app;

import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleException;
import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleInvalidArgumentException;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import o.BackendRequest;

/**
 * One request about to be sent by a backend service: its URL and what it adds to the client.
 */
final class PreparedRequest<S> {
    final BackendRequest<S> request;
    final BackendServiceImpl service;

    PreparedRequest(BackendRequest<S> request, BackendServiceImpl service) {
        this.request = request;
        this.service = service;
    }

    /**
     * A request's own timeout (seconds, 0 for none) limits the whole call; a request with
     * authorization carries the service's token as a bearer token.
     */
    void configure(ClientBuilderHelper helper) {
        if (request.optionalTimeout > 0) {
            helper.builder.callTimeout(request.optionalTimeout, TimeUnit.SECONDS);
        }
        final String token = service.authToken;
        if (request.requestWithAuthorization && token != null) {
            helper.builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .header("Authorization", "Bearer " + token).build()));
        }
    }

    /** The request's path resolved against the configured base URL. */
    String getPath() throws BackendModuleException {
        try {
            return new URL(service.configuration.getBaseUrl(), request.path).toString();
        } catch (MalformedURLException e) {
            throw new BackendModuleInvalidArgumentException(new IllegalArgumentException(e));
        }
    }
}
