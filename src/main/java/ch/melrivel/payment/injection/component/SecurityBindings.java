package ch.melrivel.payment.injection.component;

import dagger.android.AndroidInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * The security part's bindings: PIN, lock screen and security dialogs, with the subcomponents that inject them.
 */
final class SecurityBindings {
    private final DaggerApplicationComponent component;

    SecurityBindings(DaggerApplicationComponent component) {
        this.component = component;
    }

    void addInjectorFactories(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
    }
}
