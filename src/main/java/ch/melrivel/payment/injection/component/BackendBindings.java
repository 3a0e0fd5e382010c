package ch.melrivel.payment.injection.component;

import dagger.android.AndroidInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * The backend part's bindings: the backend clients and networking (scheme and issuer APIs, base URLs), with the subcomponents that inject them.
 */
final class BackendBindings {
    private final DaggerApplicationComponent component;

    BackendBindings(DaggerApplicationComponent component) {
        this.component = component;
    }

    void addInjectorFactories(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
    }
}
