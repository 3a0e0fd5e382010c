package ch.melrivel.payment.injection.component;

import dagger.android.AndroidInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * The marketing part's bindings: coupons, stamp cards, challenges, loyalty cards and the catalogue, with the subcomponents that inject them.
 */
final class MarketingBindings {
    private final DaggerApplicationComponent component;

    MarketingBindings(DaggerApplicationComponent component) {
        this.component = component;
    }

    void addInjectorFactories(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        MarketingScreensInjection.addInjectorFactories(component, factories);
        P2pFormsInjection.addInjectorFactories(component, factories);
        StampCardsInjection.addInjectorFactories(component, factories);
        LoyaltyCardsInjection.addInjectorFactories(component, factories);
    }
}
