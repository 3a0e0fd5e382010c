/*
 * Registers injectors in the shared factory map for the coupons activity, its tab fragment and its
 * two list fragments. Each activity injection creates a new coordinator presenter. The fragments
 * then read that presenter back from their host activity, so the activity has to be injected first
 * or they get null. One event bus instance is fetched when the factories are registered, and the
 * tab and activated-list injectors both capture it.
 */
package ch.melrivel.payment.injection.component;

import app.ActivatedCouponsPresenter;
import app.AvailableCouponsPresenter;
import app.CouponsCoordinatorPresenter;

import ch.melrivel.payment.ui.activities.mobilemarketing.coupons.CouponsActivity;
import ch.melrivel.payment.ui.activities.mobilemarketing.coupons.fragments.ActivatedCouponsFragment;
import ch.melrivel.payment.ui.activities.mobilemarketing.coupons.fragments.AvailableCouponsFragment;
import ch.melrivel.payment.ui.activities.mobilemarketing.coupons.fragments.CouponsFragment;
import ch.melrivel.payment.ui.activities.mobilemarketing.coupons.fragments.CouponsTabFragment;

import common.CouponsCoordinator;
import common.EncryptedPreferencesManager;
import common.FragmentOpenHelper;
import common.IntentFactory;
import common.MessageFactoryWrapper;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import java.util.Map;

import javax.inject.Provider;

import o.CouponsTabBinder;
import o.ExpirationInfoFormatter;
import o.MarketingAssetUrls;
import o.SchemeAssetImageLoaders;

import wallet.LiveDataEventBus;

/**
 * The coupons screen's injectors: the screen gets what BaseActivity asks for and its presenter,
 * which is also its tab and list fragments' coordinator; the lists' presenters load the scheme
 * backend's marketplace (available) and wallet (activated) messages. The tabs post the selected
 * tab on the app's event bus, where the activated list hears it. MarketingBindings adds them.
 */
final class CouponsInjection {
    private CouponsInjection() {
    }

    static void addInjectorFactories(DaggerApplicationComponent component,
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        // Fetching the bus here rather than inside each injector means the tab binder and every
        // activated-list presenter created later share this one instance, whatever the provider's
        // scoping.
        LiveDataEventBus bus = component.marketing.eventBusProvider.get();
        // Each provider call yields a factory that ignores its argument and returns an injector,
        // so each CouponsActivity instance ends up with its own coordinator presenter.
        factories.put(CouponsActivity.class, () -> (AndroidInjector.Factory<CouponsActivity>) instance -> activity -> {
            BaseActivityInjection.injectHost(component, activity);
            activity.intentFactory = new IntentFactory();
            activity.presenter = new CouponsCoordinatorPresenter();
        });
        factories.put(CouponsTabFragment.class, () -> (AndroidInjector.Factory<CouponsTabFragment>) instance -> fragment -> {
            // The tab fragment gets a new dispatching injector over all factories, which
            // dagger.android uses for fragments placed inside it.
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.dispatchingAndroidInjector());
            fragment.fragmentOpenHelper = new FragmentOpenHelper();
            CouponsTabBinder.bind(fragment, bus);
            fragment.coordinatorPresenter = coordinator(fragment);
        });
        factories.put(AvailableCouponsFragment.class, () -> (AndroidInjector.Factory<AvailableCouponsFragment>) instance -> fragment -> {
            injectList(component, fragment);
            fragment.presenter = new AvailableCouponsPresenter(component.backend.schemeSmartphoneServiceProvider.get(),
                    new EncryptedPreferencesManager(component.security.encryptedPreferencesHolderProvider.get()));
        });
        factories.put(ActivatedCouponsFragment.class, () -> (AndroidInjector.Factory<ActivatedCouponsFragment>) instance -> fragment -> {
            injectList(component, fragment);
            fragment.presenter = new ActivatedCouponsPresenter(component.backend.schemeSmartphoneServiceProvider.get(), bus);
        });
    }

    /** What a coupon list asks for besides its presenter. */
    private static void injectList(DaggerApplicationComponent component, CouponsFragment<?> fragment) {
        MarketingScreensInjection.injectContentLoader(component, fragment);
        fragment.mobileMarketingServiceHelper = new MarketingAssetUrls(component.backend.baseUrlResolverProvider.get());
        fragment.messageFactoryWrapper = new MessageFactoryWrapper();
        fragment.coordinatorPresenter = coordinator(fragment);
        // The formatter gets whatever fragment.contextWrapper holds at this point, so it must come
        // after any step that sets that field.
        fragment.expirationInfoFormatter = new ExpirationInfoFormatter(fragment.contextWrapper);
        fragment.imageLoaderFactory = new SchemeAssetImageLoaders(component.backend.baseUrlResolverProvider.get());
    }

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached, and the cast
     * throws ClassCastException if the host is not a CouponsActivity. The result is null if the
     * host has not been injected yet.
     */
    private static CouponsCoordinator.Presenter coordinator(androidx.fragment.app.Fragment fragment) {
        return (CouponsCoordinatorPresenter) ((CouponsActivity) fragment.requireActivity()).presenter;
    }
}
