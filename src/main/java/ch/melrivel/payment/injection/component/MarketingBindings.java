package ch.melrivel.payment.injection.component;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;

import java.util.Map;

import javax.inject.Provider;

import wallet.LiveDataEventBus;

/**
 * The marketing part's bindings: coupons, stamp cards, challenges, loyalty cards and the catalogue, with the subcomponents that inject them.
 */
final class MarketingBindings {
    private final DaggerApplicationComponent component;
    /** The app's event bus (application scoped): the coupon tabs post the selected tab on it. */
    final Provider<LiveDataEventBus> eventBusProvider = DoubleCheck.provider(LiveDataEventBus::new);

    MarketingBindings(DaggerApplicationComponent component) {
        this.component = component;
    }

    void addInjectorFactories(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        MarketingScreensInjection.addInjectorFactories(component, factories);
        P2pFormsInjection.addInjectorFactories(component, factories);
        CouponsInjection.addInjectorFactories(component, factories);
        StampCardsInjection.addInjectorFactories(component, factories);
        LoyaltyCardsInjection.addInjectorFactories(component, factories);
    }
}
