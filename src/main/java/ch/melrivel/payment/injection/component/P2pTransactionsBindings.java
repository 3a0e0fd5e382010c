/*
 * Holds the application component and fills the shared injector-factory map with the P2P,
 * transaction history and gift screens' factories, handing each group to its own static injection
 * class.
 */
package ch.melrivel.payment.injection.component;

import dagger.android.AndroidInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * The p2p-transactions part's bindings: P2P and transaction screens, with the subcomponents that inject them.
 */
final class P2pTransactionsBindings {
    private final DaggerApplicationComponent component;

    P2pTransactionsBindings(DaggerApplicationComponent component) {
        this.component = component;
    }

    /**
     * All three groups write into the same map, so a class key put twice keeps the later group's
     * factory.
     */
    void addInjectorFactories(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        P2pScreensInjection.addInjectorFactories(component, factories);
        TransactionHistoryInjection.addInjectorFactories(component, factories);
        GiftScreensInjection.addInjectorFactories(component, factories);
    }
}
