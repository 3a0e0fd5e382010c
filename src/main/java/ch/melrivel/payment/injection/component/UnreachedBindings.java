package ch.melrivel.payment.injection.component;

import dagger.android.AndroidInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * The unreached part's bindings: the remaining screens and services, with the subcomponents that inject them.
 */
final class UnreachedBindings {
    private final DaggerApplicationComponent component;

    UnreachedBindings(DaggerApplicationComponent component) {
        this.component = component;
    }

    void addInjectorFactories(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
    }
}
