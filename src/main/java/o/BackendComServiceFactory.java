/*
 * Dagger factory that builds a BackendComService from five providers: transport security, backend
 * communication, a validation handler, an executor service and a main-thread Handler. create only
 * stores the providers, and nothing is resolved until get is called. Each get call constructs a
 * new BackendComService from whatever the providers return at that moment.
 */
package o;

import android.os.Handler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackendComServiceFactory implements Factory {
    private final Provider<Network$Transport$Security> transportSecurityProvider;
    private final Provider<BackendCom> backendComProvider;
    private final Provider<Object> validationHandlerProvider;
    private final Provider<Object> executorServiceProvider;
    private final Provider<Handler> mainThreadHandlerProvider;

    private BackendComServiceFactory(Provider<Network$Transport$Security> transportSecurity, Provider<BackendCom> backendCom, Provider<Object> validationHandler, Provider<Object> executorService, Provider<Handler> mainThreadHandler) {
        this.transportSecurityProvider = transportSecurity;
        this.backendComProvider = backendCom;
        this.validationHandlerProvider = validationHandler;
        this.executorServiceProvider = executorService;
        this.mainThreadHandlerProvider = mainThreadHandler;
    }

    /**
     * Static entry point for callers; it wraps the five providers without calling any of them, so
     * a provider that fails only fails later, inside get.
     */
    public static BackendComServiceFactory create(Provider<Network$Transport$Security> transportSecurity, Provider<BackendCom> backendCom, Provider<Object> validationHandler, Provider<Object> executorService, Provider<Handler> mainThreadHandler) {
        return new BackendComServiceFactory(transportSecurity, backendCom, validationHandler, executorService, mainThreadHandler);
    }

    @Override
    public final Object get() {
        // Every provider is asked once per call, in constructor-argument order, and a fresh
        // BackendComService is built each time; whether the arguments are shared instances depends
        // entirely on the providers.
        return new BackendComService(this.transportSecurityProvider.get(), this.backendComProvider.get(), this.validationHandlerProvider.get(), this.executorServiceProvider.get(), this.mainThreadHandlerProvider.get());
    }
}
