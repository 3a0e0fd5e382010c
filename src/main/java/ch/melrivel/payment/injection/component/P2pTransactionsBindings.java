package ch.melrivel.payment.injection.component;

import ch.melrivel.payment.ui.activities.transactions.history.fragments.TransactionHistoryFragmentWithPaging;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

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

    void addInjectorFactories(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        TransactionHistoryInjection.addInjectorFactories(component, factories);
        // The history list has no members of its own; as a DaggerFragment it gets the injector its
        // children use.
        factories.put(TransactionHistoryFragmentWithPaging.class,
                () -> (AndroidInjector.Factory<TransactionHistoryFragmentWithPaging>) instance -> fragment ->
                        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.dispatchingAndroidInjector()));
    }
}
