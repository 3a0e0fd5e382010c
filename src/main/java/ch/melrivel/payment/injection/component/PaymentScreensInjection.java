/*
 * Registers, keyed by screen class, injector factories for the payment explanation overlay, the
 * payment type chooser, UOFRegistrationActivity and the two result screens. Each factory first
 * runs a BaseActivityInjection step (injectHost for the payment type chooser, inject for the
 * others), then sets the screen's own fields. Screens with view models get a
 * DaggerViewModelFactory built from a map of view-model class to provider, so a view model is only
 * built when the screen asks the factory for that class.
 */
package ch.melrivel.payment.injection.component;

import androidx.lifecycle.ViewModel;

import ch.bcv.melrivel.standins.NoTrackingAnalyticsService;

import ch.melrivel.payment.injection.DaggerViewModelFactory_Factory;
import ch.melrivel.payment.injection.applicationscoped.modules.ProvidedServicesModule_ProvideReviewManagerFactory;
import ch.melrivel.payment.ui.activities.confirmation.p2p.P2PResultActivity;
import ch.melrivel.payment.ui.activities.notification.NotificationBaseActivity;
import ch.melrivel.payment.ui.activities.payment.type.PaymentTypesActivity;
import ch.melrivel.payment.ui.activities.paymentexplanation.PaymentExplanationOverlayActivity;
import ch.melrivel.payment.ui.activities.uof.UOFRegistrationActivity;

import common.EncryptedPreferencesManager;
import common.P2PViewModel;

import core.ResourceProvider;

import dagger.android.AndroidInjector;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import o.ImageLoaderConfig;
import o.LoyaltyCardsOverlayViewModel;
import o.PaymentTypesPresenter;
import o.ResultActivity;
import o.UofIntentHelper;
import o.UofRegistrationViewModel;

import shared.ResultViewModel;

/**
 * The injectors of the payment part's screens in the BaseActivity cycle: each screen gets what its
 * base asks for, then its own fields. PaymentBindings adds them once the cycle is in the build.
 * The analytics services are the stand-in that sends nothing. Not bound yet (no implementation in
 * the build): the payment-type screen's page presenters (QR code, beacon, manual code), and
 * PaymentActivity (its view model factory takes an o.MerchantHeaderBuilder, whose constructor reaches
 * the payment component through the hidden lookup ClassResolver and throws).
 */
final class PaymentScreensInjection {
    private PaymentScreensInjection() {
    }

    static void addInjectorFactories(DaggerApplicationComponent component,
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        // The overlay gets only the fields its base asks for and nothing of its own.
        factories.put(PaymentExplanationOverlayActivity.class, () -> (AndroidInjector.Factory<PaymentExplanationOverlayActivity>) instance -> activity ->
                BaseActivityInjection.inject(component, (NotificationBaseActivity) activity));
        // Takes the injectHost base step, as the P2P settings screen does, rather than plain
        // inject.
        factories.put(PaymentTypesActivity.class, () -> (AndroidInjector.Factory<PaymentTypesActivity>) instance -> activity -> {
            BaseActivityInjection.injectHost(component, (NotificationBaseActivity) activity);
            // The presenter goes in through the setter, not a field; it reads its strings through
            // a ResourceProvider over the application context.
            activity.setPresenter(new PaymentTypesPresenter(new ResourceProvider(component.contextProvider.get())));
            activity.analyticsService = new NoTrackingAnalyticsService();
            // The loyalty overlay view model is built here directly, not through a view-model
            // factory, so each injection creates a new one over the library's loyalty subscription
            // DAO.
            activity.loyaltyCardsOverlayViewModel = new LoyaltyCardsOverlayViewModel(component.library.loyaltySubscriptionDaoProvider.get());
        });
        factories.put(UOFRegistrationActivity.class, () -> (AndroidInjector.Factory<UOFRegistrationActivity>) instance -> activity -> {
            BaseActivityInjection.inject(component, activity);
            // One analytics instance is shared by the activity and its view model, so both report
            // through the same object.
            NoTrackingAnalyticsService analyticsService = new NoTrackingAnalyticsService();
            activity.analyticsService = analyticsService;
            activity.uofIntentHelper = new UofIntentHelper(component.contextProvider.get());
            activity.imageLoaderFactory = new ImageLoaderConfig();
            // A single-entry map: this factory can only build UofRegistrationViewModel, and the
            // registration manager is fetched inside the provider, so only when the view model is
            // actually created.
            Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = Collections.singletonMap(
                    UofRegistrationViewModel.class, () -> new UofRegistrationViewModel(analyticsService,
                            component.backend.uofRegistrationManagerProvider.get()));
            activity.viewModelFactory = DaggerViewModelFactory_Factory.newInstance(viewModels);
        });
        factories.put(ResultActivity.class, () -> (AndroidInjector.Factory<ResultActivity>) instance -> activity -> {
            BaseActivityInjection.inject(component, activity);
            activity.analyticsService = new NoTrackingAnalyticsService();
            Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels =
                    Collections.singletonMap(ResultViewModel.class, ResultViewModel::new);
            // This screen takes its factory through a setter, unlike UOFRegistrationActivity and
            // P2PResultActivity, which take a field.
            activity.setViewModelFactory(DaggerViewModelFactory_Factory.newInstance(viewModels));
        });
        factories.put(P2PResultActivity.class, () -> (AndroidInjector.Factory<P2PResultActivity>) instance -> activity -> {
            BaseActivityInjection.inject(component, activity);
            activity.analyticsService = new NoTrackingAnalyticsService();
            // The review manager comes from the provided-services module's static factory method,
            // fed the application context.
            activity.reviewManager = ProvidedServicesModule_ProvideReviewManagerFactory.provideReviewManager(
                    component.start.providedServicesModule, component.contextProvider.get());
            // A mutable map because this screen needs two view models; P2PViewModel gets a new
            // EncryptedPreferencesManager over the shared holder each time it is built.
            Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new HashMap<>();
            viewModels.put(ResultViewModel.class, ResultViewModel::new);
            viewModels.put(P2PViewModel.class, () -> new P2PViewModel(
                    new EncryptedPreferencesManager(component.security.encryptedPreferencesHolderProvider.get())));
            activity.viewModelFactory = DaggerViewModelFactory_Factory.newInstance(viewModels);
        });
    }
}
