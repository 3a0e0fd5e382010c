/*
 * Dependency-injection factory that builds a new ProductionBackendConfig on each get() from the
 * context its provider returns. The constructor is private, so create is the only entry point.
 */
package app;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductionBackendConfigFactory implements Factory {
    private final Provider<Context> contextProvider;

    private ProductionBackendConfigFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ProductionBackendConfigFactory create(Provider<Context> contextProvider) {
        return new ProductionBackendConfigFactory(contextProvider);
    }

    @Override
    public Object get() {
        return new ProductionBackendConfig(this.contextProvider.get());
    }
}
