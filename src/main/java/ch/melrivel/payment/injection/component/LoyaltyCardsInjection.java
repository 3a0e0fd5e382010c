/*
 * Registers injectors for the loyalty-card fragments in the shared map. The available-cards
 * fragment takes the content-loader base and reaches the host's LoyaltyFlowController by casting
 * its activity. The other fragments set only Dagger's android injector before their own fields.
 * The two card-detail fragments share injectCardDetail and then add their own parts: scheme asset
 * loaders and an error resolver for the number card, and a barcode bitmap helper for the barcode
 * card.
 */
package ch.melrivel.payment.injection.component;

import app.AvailableLoyaltyCardsPresenter;
import app.CustomTabLauncher;
import app.LoyaltyActivatePresenter;
import app.WalletDetailCardPresenter;

import ch.melrivel.payment.ui.activities.loyaltycards.LoyaltyCardActivateFragment;
import ch.melrivel.payment.ui.activities.loyaltycards.LoyaltyCardsActivity;
import ch.melrivel.payment.ui.activities.loyaltycards.details.LoyaltyCardDetailFragment;
import ch.melrivel.payment.ui.activities.loyaltycards.details.WalletDetailCardBarcodeFragment;
import ch.melrivel.payment.ui.activities.loyaltycards.details.WalletDetailCardBaseFragment;
import ch.melrivel.payment.ui.activities.loyaltycards.details.WalletDetailCardFragment;
import ch.melrivel.payment.ui.activities.loyaltycards.fragments.AvailableLoyaltyCardsFragment;

import common.BarcodeBitmapHelper;
import common.BaseIntentHelper;
import common.CustomTabController;
import common.DialogHelper;
import common.FragmentOpenHelper;
import common.KeyboardHelper;
import common.RationaleDialogBuilder;
import common.TextViewHelper;

import core.ResourceProvider;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;

import java.util.Map;

import javax.inject.Provider;

import o.ErrorMessageResolver;
import o.ErrorMessageResolverFactory;
import o.GlideImageLoaderFactory;
import o.ImageLoaderConfig;
import o.LoyaltyCardBindings;
import o.LoyaltyFlowController;
import o.LoyaltyLogoUrls;
import o.SchemeAssetImageLoaders;
import o.WalletDetailCardFragmentInjector;

/**
 * The injectors of the loyalty-card screens that the cards screen's flow (LoyaltyFlowController,
 * also their router) opens: the programs one can still register for, over the scheme backend, a
 * program's presentation, the form that adds its card and a card's detail (a number card's or a
 * barcode card's). MarketingBindings adds them.
 */
final class LoyaltyCardsInjection {
    /**
     * Only static members are used, so the class is never instantiated.
     */
    private LoyaltyCardsInjection() {
    }

    /**
     * A class key that is already present is overwritten by Map.put, so the order in which the
     * adders run decides duplicates.
     */
    static void addInjectorFactories(DaggerApplicationComponent component,
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        factories.put(AvailableLoyaltyCardsFragment.class, () -> (AndroidInjector.Factory<AvailableLoyaltyCardsFragment>) instance -> fragment -> {
            MarketingScreensInjection.injectContentLoader(component, fragment);
            fragment.presenter = new AvailableLoyaltyCardsPresenter(component.backend.schemeSmartphoneServiceProvider.get());
            // The host must be a LoyaltyCardsActivity whose presenter MarketingScreensInjection's
            // injector has already set; any other host throws ClassCastException here.
            fragment.coordinatorPresenter = (LoyaltyFlowController) ((LoyaltyCardsActivity) fragment.requireActivity()).presenter;
            fragment.imageLoaderFactory = new GlideImageLoaderFactory(component.start.handlerProvider.get());
        });
        factories.put(LoyaltyCardDetailFragment.class, () -> (AndroidInjector.Factory<LoyaltyCardDetailFragment>) instance -> fragment -> {
            // This fragment gets only the android injector and an open helper, with no presenter.
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.dispatchingAndroidInjector());
            fragment.fragmentOpenHelper = new FragmentOpenHelper();
        });
        factories.put(LoyaltyCardActivateFragment.class, () -> (AndroidInjector.Factory<LoyaltyCardActivateFragment>) instance -> fragment -> {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.dispatchingAndroidInjector());
            fragment.fragmentOpenHelper = new FragmentOpenHelper();
            fragment.presenter = new LoyaltyActivatePresenter(component.backend.schemeSmartphoneServiceProvider.get());
            // DoubleCheck.lazy calls the provider on the first get and then caches the result, so
            // the dialog helper is fetched only if the fragment uses it.
            fragment.dialogHelperLazy = DoubleCheck.lazy(() -> component.library.dialogHelperProvider.get());
            fragment.keyboardHelper = new KeyboardHelper();
            fragment.textViewHelper = new TextViewHelper();
            // This is the same handler provider that feeds the Glide factories elsewhere in these
            // injectors.
            fragment.handler = component.start.handlerProvider.get();
            fragment.permissionHandler = component.start.cameraPermissionHandlerProvider.get();
            // The tab launcher is bound to the host activity as it is at injection time.
            fragment.customTabController = new CustomTabController(new CustomTabLauncher(fragment.requireActivity()));
            fragment.rationaleDialogBuilder = new RationaleDialogBuilder();
            // The base intent helper is set through LoyaltyCardBindings' static setter rather than
            // by assignment, and it too is bound to the host activity.
            LoyaltyCardBindings.setBaseIntentHelper(fragment, new BaseIntentHelper(fragment.requireActivity()));
        });
        factories.put(WalletDetailCardFragment.class, () -> (AndroidInjector.Factory<WalletDetailCardFragment>) instance -> fragment -> {
            injectCardDetail(component, fragment);
            // The number card loads images through SchemeAssetImageLoaders over the base URL
            // resolver, not through Glide.
            fragment.imageLoaderFactory = new SchemeAssetImageLoaders(component.backend.baseUrlResolverProvider.get());
            // requireActivity inside the supplier is evaluated only when the supplier is called,
            // not when the lambda is built, so it needs an attached fragment at that moment.
            WalletDetailCardFragmentInjector.setErrorMessageResolver(fragment, (ErrorMessageResolver) ErrorMessageResolverFactory.create(() -> new ImageLoaderConfig().stringFor(fragment.requireActivity())).get());
        });
        factories.put(WalletDetailCardBarcodeFragment.class, () -> (AndroidInjector.Factory<WalletDetailCardBarcodeFragment>) instance -> fragment -> {
            injectCardDetail(component, fragment);
            // The barcode card gets only a bitmap helper on top of the shared detail fields.
            fragment.barcodeBitmapHelper = new BarcodeBitmapHelper();
        });
    }

    /** A card's detail, a number card's or a barcode card's: the card from the scheme backend and its dialogs. */
    private static void injectCardDetail(DaggerApplicationComponent component, WalletDetailCardBaseFragment fragment) {
        // Unlike the content-loader fragments, the ResourceProvider below wraps the fragment's own
        // context, and requireContext throws if the fragment is detached.
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.dispatchingAndroidInjector());
        fragment.fragmentOpenHelper = new FragmentOpenHelper();
        // The logo URLs are built over the same base URL resolver that the number card's asset
        // loaders use.
        fragment.presenter = new WalletDetailCardPresenter(component.backend.schemeSmartphoneServiceProvider.get(),
                new ResourceProvider(fragment.requireContext()), new LoyaltyLogoUrls(component.backend.baseUrlResolverProvider.get()));
        // The dialog helper is fetched on the first get and then kept for this fragment.
        fragment.dialogHelperLazy = DoubleCheck.lazy(() -> component.library.dialogHelperProvider.get());
    }
}
