package ch.melrivel.payment.injection.component;

import dagger.android.AndroidInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * The components part's bindings: shared UI components (in-app notifications, styleguide factories), with the subcomponents that inject them.
 */
final class ComponentsBindings {
    private final DaggerApplicationComponent component;

    ComponentsBindings(DaggerApplicationComponent component) {
        this.component = component;
    }

    void addInjectorFactories(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
    }
}
