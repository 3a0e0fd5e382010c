package ch.melrivel.payment.injection.component;

import android.app.Activity;

import androidx.core.app.NotificationManagerCompat;

import app.CustomTabLauncher;
import app.TransactionDetailP2PGiftReceiverPresenter;

import ch.bcv.melrivel.standins.NoTrackingAnalyticsService;
import ch.melrivel.payment.injection.TransactionDetailBnplViewModelFactory_Factory;
import ch.melrivel.payment.ui.activities.transactions.details.fragments.TransactionDetailBnplFragment;
import ch.melrivel.payment.ui.activities.transactions.details.fragments.TransactionDetailP2PGiftReceiverFragment;

import common.BaseIntentHelper;
import common.ContactsPermissionHandler;
import common.CurrencyFormatter;
import common.FragmentOpenHelper;
import common.IntentFactory;

import core.ResourceProvider;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;

import internal.AppLinkProcessor_Factory;

import java.util.Map;

import javax.inject.Provider;

import o.GlideImageLoaderFactory;
import o.ImageProcessor;
import o.P2PResultIntentFactory;
import o.SystemIntentFactory;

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
            Activity activity = fragment.requireActivity();
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.dispatchingAndroidInjector());
            fragment.fragmentOpenHelper = new FragmentOpenHelper();
            fragment.appLinkProcessor = AppLinkProcessor_Factory.newInstance(component.start.activityClassProvider,
                    new CustomTabLauncher(activity));
            fragment.baseIntentHelper = new BaseIntentHelper(activity);
            fragment.dialogHelperLazy = DoubleCheck.lazy(component.start.dialogHelperProvider);
            fragment.imageLoaderFactory = new GlideImageLoaderFactory(component.start.handlerProvider.get());
            fragment.imageProcessor = new ImageProcessor(activity, component.start.handlerProvider.get());
            fragment.p2pIntentHelper = new P2PResultIntentFactory(activity, new IntentFactory(),
                    new SystemIntentFactory(activity), NotificationManagerCompat.from(activity));
            fragment.permissionHandlerContacts = new ContactsPermissionHandler();
            fragment.presenter = new TransactionDetailP2PGiftReceiverPresenter(
                    component.backend.schemeSmartphoneServiceProvider.get(), new ResourceProvider(component.contextProvider.get()));
        });
    }
}
