package ch.melrivel.payment.injection.component;

import app.ContextResources;

import ch.melrivel.payment.ui.activities.home.HomeActivity;
import ch.melrivel.payment.ui.activities.home.HomeFragment;

import common.ActivityScreensNavController;
import common.BaseIntentHelper;
import common.CommonErrorDialogHelper;
import common.EncryptedPreferencesManager;
import common.FragmentOpenHelper;
import common.HomeP2PCardButtonsViewModel;
import common.HomeScreenPresenter;
import common.LoyaltySubscriptionUpdateHelper;
import common.MelrivelMoreFavoritesViewModel;
import common.PayButtonViewModel;
import common.PermissionHandler;
import common.SpotlightViewModel;
import common.TransactionItemViewHolderFactory;

import core.FillerMessageProvider;
import core.ResourceProvider;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import java.util.Map;

import o.ContextServiceFactory;
import o.MarketingAssetUrls;

import javax.inject.Provider;

/**
 * The home screen's injectors: HomeActivity gets what a navigation screen asks for (its base's
 * fields, the analytics stand-in, the link processor its sections' links open through) and the
 * dispatching injector its HomeFragment is injected from;
 * the fragment gets its presenter and its sections' view models (the spotlight's and the favourites'
 * over the scheme backend) and the helper that brings the cached loyalty subscriptions up to date
 * from it. StartBindings adds them.
 * The transaction view model comes from BackendBindings (the wallet's orders and balance).
 * Not bound: the activity's balance and top-up presenter (no implementation, no caller).
 */
final class HomeInjection {
    private HomeInjection() {
    }

    static void addInjectorFactories(DaggerApplicationComponent component,
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        factories.put(HomeActivity.class, () -> (AndroidInjector.Factory<HomeActivity>) instance -> activity ->
                BaseActivityInjection.injectHost(component, activity));
        factories.put(HomeFragment.class, () -> (AndroidInjector.Factory<HomeFragment>) instance -> fragment -> {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.dispatchingAndroidInjector());
            fragment.fragmentOpenHelper = new FragmentOpenHelper();
            fragment.presenter = new HomeScreenPresenter();
            fragment.payButtonViewModel = new PayButtonViewModel();
            fragment.homeP2PCardButtonsViewModel = new HomeP2PCardButtonsViewModel();
            fragment.spotlightViewModel = new SpotlightViewModel(component.backend.schemeSmartphoneServiceProvider.get(),
                    new EncryptedPreferencesManager(component.security.encryptedPreferencesHolderProvider.get()),
                    new FillerMessageProvider(new ResourceProvider(component.contextProvider.get())));
            fragment.melrivelMoreFavoritesViewModel = new MelrivelMoreFavoritesViewModel(
                    component.backend.schemeSmartphoneServiceProvider.get(),
                    new MarketingAssetUrls(component.backend.baseUrlResolverProvider.get()));
            fragment.bnplSettingsViewModel = BnplSettingsInjection.viewModel(component);
            fragment.activityScreensNavController = new ActivityScreensNavController();
            fragment.commonErrorDialogHelper = new CommonErrorDialogHelper(component.library.dialogHelperProvider.get());
            fragment.homeTransactionViewModel = component.backend.homeTransactionViewModel();
            fragment.transactionItemViewHolderFactory = new TransactionItemViewHolderFactory();
            fragment.baseIntentHelper = new BaseIntentHelper(fragment.requireActivity());
            fragment.encryptedPreferencesManager = new EncryptedPreferencesManager(
                    component.security.encryptedPreferencesHolderProvider.get());
            fragment.permissionHandlerLocation = component.start.locationPermissionHandlerProvider.get();
            fragment.loyaltySubscriptionUpdateHelper = new LoyaltySubscriptionUpdateHelper(
                    component.backend.schemeSmartphoneServiceProvider.get(), component.library.loyaltySubscriptionDaoProvider.get(),
                    component.backend.baseUrlResolverProvider.get(),
                    ((ContextResources) ContextServiceFactory.create(component.contextProvider).get()).getFileResolutionType());
        });
    }
}
