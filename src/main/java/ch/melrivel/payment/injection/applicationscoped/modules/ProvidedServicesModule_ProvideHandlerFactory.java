/*
 * Exposes ProvidedServicesModule.provideHandler as a Factory with no provider dependencies. Each
 * get calls the held module instance, which creates a new main-looper Handler per call, and the
 * static helper throws a NullPointerException if null comes back. Nothing here caches the Handler,
 * so whether it is shared depends on scoping applied outside this factory.
 */
package ch.melrivel.payment.injection.applicationscoped.modules;

import android.os.Handler;

import dagger.internal.Factory;

public final class ProvidedServicesModule_ProvideHandlerFactory implements Factory<Handler> {
    private final ProvidedServicesModule moduleInstance;

    public ProvidedServicesModule_ProvideHandlerFactory(ProvidedServicesModule moduleInstance) {
        this.moduleInstance = moduleInstance;
    }

    @Override
    public Handler get() {
        return provideHandler(moduleInstance);
    }

    public static ProvidedServicesModule_ProvideHandlerFactory create(ProvidedServicesModule moduleInstance) {
        return new ProvidedServicesModule_ProvideHandlerFactory(moduleInstance);
    }

    public static Handler provideHandler(ProvidedServicesModule moduleInstance) {
        Handler provided = moduleInstance.provideHandler();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return (Handler) provided;
    }
}
