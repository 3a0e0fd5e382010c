/*
 * Registers injectors for the challenges, Melrivel+ and loyalty-cards screens, and provides the
 * two injectContentLoader overloads that the other injection classes call for their fragments.
 * Activities first take BaseActivityInjection's fields and then their own. Fragments first take
 * the content-loader base, then fields that may read what it set, such as contextWrapper. The
 * Melrivel+ fragment and the loyalty overview fragment do not build a host presenter: they read
 * the one their activity's injector stored, so the activity must be injected first.
 */
package ch.melrivel.payment.injection.component;

import androidx.lifecycle.ViewModel;

import app.AsyncContentLoaderFragmentInjector;
import app.ContextResources;
import app.MoreDisclaimerActivity;

import ch.bcv.melrivel.standins.NoTrackingAnalyticsService;
import ch.melrivel.payment.injection.DaggerViewModelFactory_Factory;
import ch.melrivel.payment.ui.activities.base.contentloading.AsyncContentLoaderFragment;
import ch.melrivel.payment.ui.activities.base.contentloading.BaseContentLoaderFragment;
import ch.melrivel.payment.ui.activities.loyaltycards.LoyaltyCardsActivity;
import ch.melrivel.payment.ui.activities.loyaltycards.fragments.LoyaltyCardsOverviewFragment;
import ch.melrivel.payment.ui.activities.mobilemarketing.challenges.ChallengesActivity;
import ch.melrivel.payment.ui.activities.twintmore.MelrivelMoreActivity;
import ch.melrivel.payment.ui.activities.twintmore.fragment.MelrivelMoreFragment;

import common.BadgeRewardingViewModel;
import common.ChallengeDetailViewModel;
import common.ChallengesOverviewViewModel;
import common.ChallengesViewModel;
import common.CommonErrorDialogHelper;
import common.MyBadgesViewModel;
import common.PastChallengesViewModel;

import core.FastFadeTransition;
import core.ResourceProvider;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import o.ContentLoaderFragmentInjector;
import o.ContextServiceFactory;
import o.GlideImageLoaderFactory;
import o.LoyaltyFlowController;
import o.LoyaltyLogoUrls;
import o.LoyaltyOverviewPresenter;
import o.MarketingAssetUrls;
import o.MelrivelMorePresenter;

/**
 * The injectors of the marketing screens: what BaseActivity asks for, then the screen's own
 * fields. MarketingBindings adds them. The challenges screen gets the view models of its overview
 * and detail (the overview's data from the scheme backend) and the analytics stand-in. The stamp-card screens' injectors are StampCardsInjection's. The Melrivel+ screen and its catalogue
 * fragment share one presenter over the scheme backend. The loyalty-cards screen's flow
 * (LoyaltyFlowController) is also its fragments' router; its overview lists the subscribed cards.
 */
final class MarketingScreensInjection {
    /**
     * Only static members are used, so the class is never instantiated.
     */
    private MarketingScreensInjection() {
    }

    static void addInjectorFactories(DaggerApplicationComponent component,
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        // Each view-model provider builds a new instance when the factory asks for it. Four of the
        // six take the scheme smartphone service, fetched at that moment; ChallengesViewModel and
        // BadgeRewardingViewModel take nothing.
        factories.put(ChallengesActivity.class, () -> (AndroidInjector.Factory<ChallengesActivity>) instance -> activity -> {
            BaseActivityInjection.inject(component, activity);
            Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new HashMap<>();
            viewModels.put(ChallengesViewModel.class, ChallengesViewModel::new);
            viewModels.put(ChallengesOverviewViewModel.class,
                    () -> new ChallengesOverviewViewModel(component.backend.schemeSmartphoneServiceProvider.get()));
            viewModels.put(BadgeRewardingViewModel.class, BadgeRewardingViewModel::new);
            viewModels.put(ChallengeDetailViewModel.class,
                    () -> new ChallengeDetailViewModel(component.backend.schemeSmartphoneServiceProvider.get()));
            viewModels.put(PastChallengesViewModel.class,
                    () -> new PastChallengesViewModel(component.backend.schemeSmartphoneServiceProvider.get()));
            viewModels.put(MyBadgesViewModel.class,
                    () -> new MyBadgesViewModel(component.backend.schemeSmartphoneServiceProvider.get()));
            activity.viewModelFactory = DaggerViewModelFactory_Factory.newInstance(viewModels);
            activity.analyticsService = new NoTrackingAnalyticsService();
        });
        factories.put(MelrivelMoreActivity.class, () -> (AndroidInjector.Factory<MelrivelMoreActivity>) instance -> activity -> {
            BaseActivityInjection.injectHost(component, activity);
            activity.presenter = new MelrivelMorePresenter(component.backend.schemeSmartphoneServiceProvider.get());
        });
        // The disclaimer screen gets only the host's base fields.
        factories.put(MoreDisclaimerActivity.class, () -> (AndroidInjector.Factory<MoreDisclaimerActivity>) instance -> activity ->
                BaseActivityInjection.injectHost(component, activity));
        factories.put(MelrivelMoreFragment.class, () -> (AndroidInjector.Factory<MelrivelMoreFragment>) instance -> fragment -> {
            injectContentLoader(component, fragment);
            // This reads the host's presenter field as it stands, so it holds the shared presenter
            // only if the activity's injector has already run; a host other than
            // MelrivelMoreActivity throws ClassCastException.
            fragment.presenter = ((MelrivelMoreActivity) fragment.requireActivity()).presenter;
            fragment.imageLoaderFactory = new GlideImageLoaderFactory(component.start.handlerProvider.get());
            // MarketingAssetUrls is built over the base URL resolver and assigned to the
            // mobileMarketingServiceHelper field.
            fragment.mobileMarketingServiceHelper = new MarketingAssetUrls(component.backend.baseUrlResolverProvider.get());
        });
        factories.put(LoyaltyCardsActivity.class, () -> (AndroidInjector.Factory<LoyaltyCardsActivity>) instance -> activity -> {
            BaseActivityInjection.injectHost(component, activity);
            // The flow's analytics: nothing is tracked (as NoTrackingAnalyticsService).
            activity.presenter = new LoyaltyFlowController(new o.ActionLogger() {
                @Override
                public void onMessageChannelReady(String action) {
                }
            });
        });
        factories.put(LoyaltyCardsOverviewFragment.class, () -> (AndroidInjector.Factory<LoyaltyCardsOverviewFragment>) instance -> fragment -> {
            injectContentLoader(component, fragment);
            fragment.presenter = new LoyaltyOverviewPresenter(component.backend.schemeSmartphoneServiceProvider.get());
            fragment.coordinatorPresenter = (LoyaltyFlowController) ((LoyaltyCardsActivity) fragment.requireActivity()).presenter;
            fragment.imageLoaderFactory = new GlideImageLoaderFactory(component.start.handlerProvider.get());
            // The loyaltyService field gets a LoyaltyLogoUrls over the base URL resolver.
            fragment.loyaltyService = new LoyaltyLogoUrls(component.backend.baseUrlResolverProvider.get());
        });
    }

    /** What a content-loading fragment's base asks for. */
    static void injectContentLoader(DaggerApplicationComponent component, BaseContentLoaderFragment fragment) {
        // Java picks between the two overloads by the argument's static type at compile time. This
        // one wraps the application context from component.contextProvider, not the fragment's
        // activity, and fetches the library dialog helper lazily on first get.
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.dispatchingAndroidInjector());
        ContentLoaderFragmentInjector.setContextWrapper(fragment, new ResourceProvider(component.contextProvider.get()));
        ContentLoaderFragmentInjector.setDialogHelperLazy(fragment, DoubleCheck.lazy(() -> component.library.dialogHelperProvider.get()));
        ContentLoaderFragmentInjector.setFastFadeTransition(fragment, new FastFadeTransition());
    }

    /** What an asynchronously loaded fragment's base asks for; its screen is its @UIContext. */
    static void injectContentLoader(DaggerApplicationComponent component, AsyncContentLoaderFragment<?> fragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.dispatchingAndroidInjector());
        // The context wrapper's supplier calls requireActivity, so it needs the fragment attached
        // when ContextServiceFactory's get runs.
        AsyncContentLoaderFragmentInjector.injectContextWrapper(fragment, (ContextResources) ContextServiceFactory.create(() -> fragment.requireActivity()).get());
        // This base lazily takes the dialog helper from component.start, while the common error
        // helper on the next line eagerly takes the library's, so the two may be different
        // objects.
        AsyncContentLoaderFragmentInjector.injectDialogHelperLazy(fragment, DoubleCheck.lazy(component.start.dialogHelperProvider));
        AsyncContentLoaderFragmentInjector.injectCommonErrorDialogHelper(fragment, new CommonErrorDialogHelper(component.library.dialogHelperProvider.get()));
    }
}
