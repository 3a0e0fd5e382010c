package ch.melrivel.payment.injection.component;

import dagger.android.AndroidInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * The start part's bindings: the start screen, routing and deep links, with the activity-scoped
 * subcomponents that inject them.
 */
final class StartBindings {
    private final DaggerApplicationComponent component;

    StartBindings(DaggerApplicationComponent component) {
        this.component = component;
    }

    void addInjectorFactories(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
    }
}
