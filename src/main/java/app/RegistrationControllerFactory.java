/*
 * Dagger factory that builds a new RegistrationController on each get call, pulling a value from
 * each of four providers at that moment. Instances come only from create.
 */
package app;

import ch.melrivel.payment.sc.business.services.registration.PauseAndPlayInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationControllerFactory implements Factory {
    private final Provider<RegistrationStorage> storageProvider;
    private final Provider<RegistrationSettings> settingsProvider;
    private final Provider<PauseAndPlayInterceptor> interceptorProvider;
    private final Provider<RegistrationEvents> eventsProvider;

    private RegistrationControllerFactory(Provider<RegistrationSettings> provider, Provider<PauseAndPlayInterceptor> provider2, Provider<RegistrationStorage> provider3, Provider<RegistrationEvents> provider4) {
        this.settingsProvider = provider;
        this.interceptorProvider = provider2;
        this.storageProvider = provider3;
        this.eventsProvider = provider4;
    }

    /**
     * Only stores the providers; none of them is called until get.
     */
    public static RegistrationControllerFactory create(Provider<RegistrationSettings> provider, Provider<PauseAndPlayInterceptor> provider2, Provider<RegistrationStorage> provider3, Provider<RegistrationEvents> provider4) {
        return new RegistrationControllerFactory(provider, provider2, provider3, provider4);
    }

    @Override
    public final Object get() {
        // The providers are passed in the order settings, interceptor, storage, events, which
        // differs from the field order. Whether dependency instances are reused across calls is up
        // to each provider.
        return new RegistrationController(this.settingsProvider.get(), this.interceptorProvider.get(), this.storageProvider.get(), this.eventsProvider.get());
    }
}
