package ch.melrivel.payment.injection.component;

import ch.melrivel.payment.ui.activities.notification.NotificationBaseActivity;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import java.util.Map;

import javax.inject.Provider;

import o.TransactionHistoryActivity;

/**
 * The transaction history screen's injector: it has no fields of its own, so it gets what its
 * base asks for and the app's injector for the fragments it hosts (the list fragment's factory is
 * in P2pTransactionsBindings). P2pTransactionsBindings adds it.
 */
final class TransactionHistoryInjection {
    private TransactionHistoryInjection() {
    }

    static void addInjectorFactories(DaggerApplicationComponent component,
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        factories.put(TransactionHistoryActivity.class, () -> (AndroidInjector.Factory<TransactionHistoryActivity>) instance -> activity -> {
            BaseActivityInjection.inject(component, (NotificationBaseActivity) activity);
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.dispatchingAndroidInjector());
        });
    }
}
