package ch.melrivel.payment.injection.component;

import dagger.android.AndroidInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * The onboarding part's bindings: registration, onboarding and identification screens, with the subcomponents that inject them.
 */
final class OnboardingBindings {
    private final DaggerApplicationComponent component;

    OnboardingBindings(DaggerApplicationComponent component) {
        this.component = component;
    }

    void addInjectorFactories(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
    }
}
