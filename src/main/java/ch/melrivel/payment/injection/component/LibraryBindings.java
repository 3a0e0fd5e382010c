package ch.melrivel.payment.injection.component;

import dagger.android.AndroidInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * The library part's bindings: the wallet library services (MelrivelLibraryModule, Room, security library), with the subcomponents that inject them.
 */
final class LibraryBindings {
    private final DaggerApplicationComponent component;

    LibraryBindings(DaggerApplicationComponent component) {
        this.component = component;
    }

    void addInjectorFactories(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
    }
}
