package ch.melrivel.payment.injection.component;

import app.BackendConfig;
import app.ProductionBackendConfigFactory;

import ch.melrivel.payment.injection.applicationscoped.modules.IssuerSpecificApplicationScopedBindingModule_ProvideHardeningConfigFactory;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;

import java.util.Map;

import javax.inject.Provider;

/**
 * The backend part's bindings: the backend clients and networking (scheme and issuer APIs, base URLs), with the subcomponents that inject them.
 */
final class BackendBindings {
    private final DaggerApplicationComponent component;

    /** The build's backend settings: base URLs and request timeout. */
    final Provider<BackendConfig> backendConfigProvider;

    /** @ApplicationScoped in IssuerSpecificApplicationScopedBindingModule. */
    final Provider<Object> hardeningConfigProvider;

    @SuppressWarnings("unchecked")
    BackendBindings(DaggerApplicationComponent component) {
        this.component = component;
        this.backendConfigProvider = ProductionBackendConfigFactory.create(component.contextProvider);
        this.hardeningConfigProvider = DoubleCheck.provider(
                IssuerSpecificApplicationScopedBindingModule_ProvideHardeningConfigFactory.create());
    }

    void addInjectorFactories(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
    }
}
