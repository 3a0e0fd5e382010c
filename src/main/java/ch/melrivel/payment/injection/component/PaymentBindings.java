package ch.melrivel.payment.injection.component;

import dagger.android.AndroidInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * The payment part's bindings: the payment flow screens, with the subcomponents that inject them.
 */
final class PaymentBindings {
    private final DaggerApplicationComponent component;

    PaymentBindings(DaggerApplicationComponent component) {
        this.component = component;
    }

    void addInjectorFactories(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        PaymentScreensInjection.addInjectorFactories(component, factories);
    }
}
