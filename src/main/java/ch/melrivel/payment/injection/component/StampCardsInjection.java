/*
 * Registers injectors for the stamp-card host activity and its three fragments in the shared
 * factories map. The host gets injectHost. The overview and available-cards fragments get
 * MarketingScreensInjection's content-loader fields first, then a presenter over the scheme
 * backend. The third-party step gets only Dagger's dispatching injector and its helpers. Each of
 * the three fragments builds its own StampCardsCoordinatorPresenter from requireActivity(), so a
 * fragment must already be attached to its host when injected, or Android throws
 * IllegalStateException.
 */
package ch.melrivel.payment.injection.component;

import app.AvailableStampCardsPresenter;
import app.StampCardsCoordinatorPresenter;
import app.StampCardsOverviewPresenter;

import ch.bcv.melrivel.standins.NoTrackingAnalyticsService;

import ch.melrivel.payment.ui.activities.mobilemarketing.stampcards.StampCardsActivity;
import ch.melrivel.payment.ui.activities.mobilemarketing.stampcards.fragments.AvailableStampCardsFragment;
import ch.melrivel.payment.ui.activities.mobilemarketing.stampcards.fragments.StampCardsAcceptThirdPartyFragment;
import ch.melrivel.payment.ui.activities.mobilemarketing.stampcards.fragments.StampCardsOverviewFragment;

import common.EncryptedPreferencesManager;
import common.FragmentOpenHelper;
import common.MarketingMessageHelper;

import core.ResourceProvider;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import java.util.Map;

import javax.inject.Provider;

import o.GlideImageLoaderFactory;
import o.MarketingAssetUrls;

/**
 * The injectors of the stamp-card screens (MarketingBindings adds them): the host gets its
 * navigation base's fields and the dispatching injector; its overview of activated cards gets its
 * content loader's fields, its presenter over the scheme backend, the host's coordinator, image
 * loading and the marketing helpers its tiles read the logo and stamps with; the cards still to
 * activate are the marketplace's, with the same coordinator; the step asking to turn third-party
 * offers on gets that coordinator too.
 */
final class StampCardsInjection {
    private StampCardsInjection() {
    }

    static void addInjectorFactories(DaggerApplicationComponent component,
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        factories.put(StampCardsActivity.class, () -> (AndroidInjector.Factory<StampCardsActivity>) instance -> activity ->
                BaseActivityInjection.injectHost(component, activity));
        factories.put(StampCardsOverviewFragment.class, () -> (AndroidInjector.Factory<StampCardsOverviewFragment>) instance -> fragment -> {
            MarketingScreensInjection.injectContentLoader(component, fragment);
            fragment.presenter = new StampCardsOverviewPresenter(component.backend.schemeSmartphoneServiceProvider.get());
            // A new coordinator per fragment, over the host activity: the three fragments do not
            // share one coordinator object.
            fragment.coordinatorPresenter = new StampCardsCoordinatorPresenter(fragment.requireActivity());
            // Image loading goes through the start bindings' handler; the available-cards fragment
            // builds its loader the same way.
            fragment.imageLoaderFactory = new GlideImageLoaderFactory(component.start.handlerProvider.get());
            // An anonymous subtype with no overrides compiles only because nothing is left
            // abstract, so every call runs the type's own code.
            fragment.marketingMessageHelper = new MarketingMessageHelper() {
            };
            // Asset URLs are resolved through the backend's base URL resolver, which is read at
            // injection time.
            fragment.mobileMarketingServiceHelper = new MarketingAssetUrls(component.backend.baseUrlResolverProvider.get());
        });
        factories.put(StampCardsAcceptThirdPartyFragment.class, () -> (AndroidInjector.Factory<StampCardsAcceptThirdPartyFragment>) instance -> fragment -> {
            // Not a content loader: only the dispatching injector is set, then the helpers, and
            // its resources come from the application context.
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.dispatchingAndroidInjector());
            fragment.fragmentOpenHelper = new FragmentOpenHelper();
            fragment.analyticsService = new NoTrackingAnalyticsService();
            fragment.contextWrapper = new ResourceProvider(component.contextProvider.get());
            fragment.coordinatorPresenter = new StampCardsCoordinatorPresenter(fragment.requireActivity());
        });
        factories.put(AvailableStampCardsFragment.class, () -> (AndroidInjector.Factory<AvailableStampCardsFragment>) instance -> fragment -> {
            MarketingScreensInjection.injectContentLoader(component, fragment);
            // Unlike the profile presenter, resources here come from fragment.requireContext(), so
            // they follow this fragment's context and need it attached.
            fragment.presenter = new AvailableStampCardsPresenter(component.backend.schemeSmartphoneServiceProvider.get(),
                    new EncryptedPreferencesManager(component.security.encryptedPreferencesHolderProvider.get()),
                    new ResourceProvider(fragment.requireContext()));
            fragment.coordinatorPresenter = new StampCardsCoordinatorPresenter(fragment.requireActivity());
            fragment.imageLoaderFactory = new GlideImageLoaderFactory(component.start.handlerProvider.get());
            fragment.mobileMarketingServiceHelper = new MarketingAssetUrls(component.backend.baseUrlResolverProvider.get());
        });
    }
}
