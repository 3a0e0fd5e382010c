package app;

import android.content.Context;

import javax.inject.Provider;

public final class ProductionBackendConfigFactory implements DependencyFactory {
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
