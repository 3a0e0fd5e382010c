package ch.melrivel.payment.injection.component;

import app.TransactionDetailP2PGiftReceiverPresenter;

import ch.bcv.melrivel.standins.NoTrackingAnalyticsService;
import ch.melrivel.payment.injection.TransactionDetailBnplViewModelFactory_Factory;
import ch.melrivel.payment.ui.activities.transactions.details.fragments.TransactionDetailBnplFragment;
import ch.melrivel.payment.ui.activities.transactions.details.fragments.TransactionDetailP2PGiftReceiverFragment;

import common.CurrencyFormatter;

import core.ResourceProvider;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import java.util.Map;

import javax.inject.Provider;
import o.PresenterInjector;

/**
 * The transaction detail's pay-later and received-gift pages, which the detail launcher opens for
 * a tapped row of that kind. The pay-later page's title is the merchant's; the order details the
 * launcher passes carry no provider page and no pay-on-file activation, so their links stay off.
 * MoneySettingsBindings adds them.
 */
final class TransactionDetailPagesInjection {
    private TransactionDetailPagesInjection() {
    }

    static void addInjectorFactories(DaggerApplicationComponent component,
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        factories.put(TransactionDetailBnplFragment.class, () -> (AndroidInjector.Factory<TransactionDetailBnplFragment>) instance -> fragment -> {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.dispatchingAndroidInjector());
            fragment.transactionDetailBnplViewModelFactory = TransactionDetailBnplViewModelFactory_Factory.newInstance(
                    details -> null, new NoTrackingAnalyticsService(), new CurrencyFormatter(),
                    details -> details.merchantName, () -> null);
        });
        factories.put(TransactionDetailP2PGiftReceiverFragment.class, () -> (AndroidInjector.Factory<TransactionDetailP2PGiftReceiverFragment>) instance -> fragment -> {
            TransactionHistoryInjection.injectP2PPage(component, fragment);
            PresenterInjector.setPresenter(fragment, new TransactionDetailP2PGiftReceiverPresenter(
                    component.backend.schemeSmartphoneServiceProvider.get(), new ResourceProvider(component.contextProvider.get())));
        });
    }
}
