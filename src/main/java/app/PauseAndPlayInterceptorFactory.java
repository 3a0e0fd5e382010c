/*
 * Dagger factory that builds a PauseAndPlayInterceptor for each get call, passing it a navigation
 * event taken from the injected provider at that moment.
 */
package app;

import ch.melrivel.payment.sc.business.services.registration.PauseAndPlayInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PauseAndPlayInterceptorFactory implements Factory
{
    private final Provider<PauseAndPlayInterceptor.NavigationEvent> provider;
    
    private PauseAndPlayInterceptorFactory(final Provider<PauseAndPlayInterceptor.NavigationEvent> provider) {
        this.provider = provider;
    }
    
    public static PauseAndPlayInterceptorFactory create(final Provider<PauseAndPlayInterceptor.NavigationEvent> provider) {
        return new PauseAndPlayInterceptorFactory(provider);
    }
    
    @Override
    public final Object get() {
        // Queries the provider again on every call and returns a new interceptor, so no
        // interceptor or event is cached here.
        return new PauseAndPlayInterceptor(this.provider.get());
    }
}
