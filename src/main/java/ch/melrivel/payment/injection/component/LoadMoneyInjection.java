/*
 * Registers an AndroidInjector factory for each load-money screen in the shared map, keyed by
 * screen class. Each injector first fills the screen's base fields, through BaseActivityInjection
 * or MarketingScreensInjection.injectContentLoader. It then sets the screen's presenter, helpers
 * or view-model factory from the component's providers. The LSV light step fragments do not build
 * a coordinator of their own: they cast their host activity and reuse the presenter its injector
 * set, so the host must be injected before any step. assetImageLoaders wraps one Glide factory so
 * that a logo that fails hides its view, and issuerRetrofit puts off building the issuer Retrofit
 * until it is first read.
 */
package ch.melrivel.payment.injection.component;

import androidx.lifecycle.ViewModel;

import app.CardCaptureActivity;
import app.ContextResources;
import app.LoadMoneyAccountsPresenter;
import app.LoadMoneyOverviewPresenter;
import app.LoadMoneyOverviewScreen;
import app.LsvLightRegistrationCardFormPresenter;
import app.LsvLightRegistrationConditionsPresenter;
import app.LsvLightRegistrationCoordinatorPresenter;
import app.LsvLightRegistrationPersonalDetailsPresenter;
import app.QrBillEmailViewModel;
import app.ServiceLocator;

import ch.bcv.melrivel.standins.NoTrackingAnalyticsService;
import ch.melrivel.issuing.walletapp.common.BaseUrlType;
import ch.melrivel.payment.dataaccess.imageloading.HideStrategy;
import ch.melrivel.payment.injection.DaggerViewModelFactory_Factory;
import ch.melrivel.payment.ui.activities.base.contentloading.BaseContentLoaderFragment;
import ch.melrivel.payment.ui.activities.loadmoney.accounts.LoadMoneyAccountsActivity;
import ch.melrivel.payment.ui.activities.loadmoney.esr.LoadMoneyByIbanActivity;
import ch.melrivel.payment.ui.activities.loadmoney.lsvlight.LsvLightRegistrationActivity;
import ch.melrivel.payment.ui.activities.loadmoney.lsvlight.fragments.LsvLightRegistrationCardFormFragment;
import ch.melrivel.payment.ui.activities.loadmoney.lsvlight.fragments.LsvLightRegistrationConditionsFragment;
import ch.melrivel.payment.ui.activities.loadmoney.lsvlight.fragments.LsvLightRegistrationPersonalDetailsFragment;
import ch.melrivel.payment.ui.activities.loadmoney.overview.LoadMoneyOverviewFragment;

import common.AssetImageLoader;
import common.ImageLoaderFactory;
import common.LoadMoneyIntentHelper;

import core.DialogHelper;

import dagger.android.AndroidInjector;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import kotlin.Lazy;
import kotlin.LazyKt;

import o.ContextServiceFactory;
import o.GlideImageLoaderFactory;
import o.IdentificationHelper;
import o.KeyboardHelper;
import o.LoadMoneyAccountsActivityInjector;
import o.LoadMoneyEVoucherActivity;
import o.LoadMoneyIntroActivity;
import o.SdkRetrofitClient;
import o.SmartphoneNetworkClient;
import o.SmartphoneNetworkClientFactory;
import o.StateLabelViewModel;
import o.StateLabelFactory;
import o.StateRepository;
import o.TextHelper;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * The injectors of the load-money screens: loading by IBAN (its two view models over the ESR client
 * o.SmartphoneNetworkClient, whose Retrofit is the issuer backend's; the client's two reflective
 * targets serve only its hidden sendRequest, so they are plain objects); the overview, the partner
 * bank list and the LSV light registration, whose steps share the registration's presenter (the
 * host's). The overview's bank logo loads through Glide's asset loader. MoneySettingsBindings adds them.
 */
final class LoadMoneyInjection {
    /**
     * Only static members are used, so the class is never instantiated.
     */
    private LoadMoneyInjection() {
    }

    /**
     * Map.put replaces an existing key, so if two adders register the same screen class, the adder
     * called last decides its injector. Each value is a Provider whose factory ignores its create
     * argument and injects the object later passed to inject.
     */
    static void addInjectorFactories(DaggerApplicationComponent component,
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        // Everything below is built fresh on each injection, so two launches of this activity
        // share only what the component's providers themselves hold.
        factories.put(LoadMoneyByIbanActivity.class, () -> (AndroidInjector.Factory<LoadMoneyByIbanActivity>) instance -> activity -> {
            BaseActivityInjection.inject(component, activity);
            activity.analyticsService = new NoTrackingAnalyticsService();
            // The object from ContextServiceFactory is cast to ContextResources; a different type
            // would throw ClassCastException here, at injection time.
            activity.loadMoneyIntentHelper = new LoadMoneyIntentHelper(activity, (ContextResources) ContextServiceFactory.create(component.contextProvider).get());
            // The client is built once per injection and captured by both view-model providers
            // below, so both view models of one activity use the same client instance.
            SmartphoneNetworkClient client = SmartphoneNetworkClientFactory.create(Object::new, Object::new, () -> issuerRetrofit(component)).get();
            Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new HashMap<>();
            viewModels.put(StateLabelViewModel.class, () -> (ViewModel) StateLabelFactory.create(() -> client, () -> new StateRepository() { }).get());
            viewModels.put(QrBillEmailViewModel.class,
                    () -> new QrBillEmailViewModel(client, component.backend.issuerSmartphoneServiceProvider.get()));
            activity.viewModelFactory = DaggerViewModelFactory_Factory.newInstance(viewModels);
        });
        factories.put(LoadMoneyOverviewScreen.class, () -> (AndroidInjector.Factory<LoadMoneyOverviewScreen>) instance -> activity ->
                BaseActivityInjection.injectHost(component, activity));
        // The base injection must come first: the presenter below reads fragment.contextWrapper,
        // which injectContentLoader sets, so swapping the lines would hand the presenter the
        // field's earlier value.
        factories.put(LoadMoneyOverviewFragment.class, () -> (AndroidInjector.Factory<LoadMoneyOverviewFragment>) instance -> fragment -> {
            MarketingScreensInjection.injectContentLoader(component, fragment);
            fragment.presenter = new LoadMoneyOverviewPresenter(component.moneySettings.bankConnectionServiceProvider.get(),
                    component.backend.issuerSmartphoneServiceProvider.get(), fragment.contextWrapper);
            // requireActivity throws IllegalStateException if the fragment is not attached, so
            // this injector may run only while the fragment has a host.
            fragment.loadMoneyIntentHelper = new LoadMoneyIntentHelper(fragment.requireActivity(),
                    (ContextResources) ContextServiceFactory.create(component.contextProvider).get());
            fragment.textViewHelper = new TextHelper();
            // This is the same GONE-hiding loader factory that the bank load fragment gets in
            // MoneyScreensInjection.
            fragment.imageLoaderFactory = assetImageLoaders(component);
        });
        // This activity's fields are set through LoadMoneyAccountsActivityInjector's static
        // setters rather than by direct assignment.
        factories.put(LoadMoneyAccountsActivity.class, () -> (AndroidInjector.Factory<LoadMoneyAccountsActivity>) instance -> activity -> {
            BaseActivityInjection.inject(component, activity);
            LoadMoneyAccountsActivityInjector.setLoadMoneyAccountsPresenter(activity, new LoadMoneyAccountsPresenter());
            LoadMoneyAccountsActivityInjector.setBankConnectionService(activity, component.moneySettings.bankConnectionServiceProvider.get());
            // This is a plain Glide factory, without the HideStrategy.GONE wrapper used for the
            // overview's logo.
            LoadMoneyAccountsActivityInjector.setImageLoaderFactory(activity, new GlideImageLoaderFactory(component.start.handlerProvider.get()));
        });
        factories.put(LoadMoneyIntroActivity.class, () -> (AndroidInjector.Factory<LoadMoneyIntroActivity>) instance -> activity ->
                BaseActivityInjection.inject(component, activity));
        factories.put(LoadMoneyEVoucherActivity.class, () -> (AndroidInjector.Factory<LoadMoneyEVoucherActivity>) instance -> activity ->
                BaseActivityInjection.inject(component, activity));
        // The coordinator built here is the one each step fragment receives through
        // registration(), so all steps of one registration share its state; a new activity
        // instance gets a new coordinator.
        factories.put(LsvLightRegistrationActivity.class, () -> (AndroidInjector.Factory<LsvLightRegistrationActivity>) instance -> activity -> {
            BaseActivityInjection.injectHost(component, activity);
            activity.presenter = new LsvLightRegistrationCoordinatorPresenter(component.backend.issuerSmartphoneServiceProvider.get(),
                    component.backend.issuerFileServiceProvider.get(), component.moneySettings.bankConnectionServiceProvider.get());
        });
        factories.put(CardCaptureActivity.class, () -> (AndroidInjector.Factory<CardCaptureActivity>) instance -> activity ->
                BaseActivityInjection.inject(component, activity));
        factories.put(LsvLightRegistrationPersonalDetailsFragment.class, () -> (AndroidInjector.Factory<LsvLightRegistrationPersonalDetailsFragment>) instance -> fragment -> {
            MarketingScreensInjection.injectContentLoader(component, fragment);
            // registration(fragment) reads the host's presenter, so this fragment must be attached
            // to an LsvLightRegistrationActivity that has already been injected.
            fragment.presenter = new LsvLightRegistrationPersonalDetailsPresenter(component.backend.issuerSmartphoneServiceProvider.get(),
                    registration(fragment), fragment.contextWrapper);
            fragment.loadMoneyIntentHelper = new LoadMoneyIntentHelper(fragment.requireActivity(),
                    (ContextResources) ContextServiceFactory.create(component.contextProvider).get());
            fragment.keyboardHelper = new KeyboardHelper();
            fragment.imageLoaderFactory = new GlideImageLoaderFactory(component.start.handlerProvider.get());
            fragment.identificationHelper = new IdentificationHelper();
        });
        factories.put(LsvLightRegistrationCardFormFragment.class, () -> (AndroidInjector.Factory<LsvLightRegistrationCardFormFragment>) instance -> fragment -> {
            MarketingScreensInjection.injectContentLoader(component, fragment);
            fragment.presenter = new LsvLightRegistrationCardFormPresenter(component.backend.issuerSmartphoneServiceProvider.get(),
                    registration(fragment), fragment.contextWrapper);
            fragment.imageLoaderFactory = new GlideImageLoaderFactory(component.start.handlerProvider.get());
        });
        factories.put(LsvLightRegistrationConditionsFragment.class, () -> (AndroidInjector.Factory<LsvLightRegistrationConditionsFragment>) instance -> fragment -> {
            MarketingScreensInjection.injectContentLoader(component, fragment);
            fragment.presenter = new LsvLightRegistrationConditionsPresenter(registration(fragment), fragment.contextWrapper);
            fragment.imageLoaderFactory = new GlideImageLoaderFactory(component.start.handlerProvider.get());
        });
    }

    /** The asset image loaders of the load-money screens (a bank's logo): Glide's, an image that can't load is gone. */
    static ImageLoaderFactory assetImageLoaders(DaggerApplicationComponent component) {
        // One Glide factory is built per call, and it is shared by both create overloads and by
        // every loader they return.
        GlideImageLoaderFactory glide = new GlideImageLoaderFactory(component.start.handlerProvider.get());
        return new ImageLoaderFactory() {
            @Override
            public AssetImageLoader create(android.app.Activity activity) {
                // Each load makes a new Glide loader for the activity and passes type, uuid and
                // view unchanged, but it always forces HideStrategy.GONE, whatever the caller
                // might want.
                return (type, uuid, view) -> glide.create(activity).load(type, uuid, view, HideStrategy.GONE);
            }

            @Override
            public AssetImageLoader create(androidx.fragment.app.Fragment owner) {
                // This is the same as the activity overload, but the Glide loader is created for
                // the fragment rather than for an activity.
                return (type, uuid, view) -> glide.create(owner).load(type, uuid, view, HideStrategy.GONE);
            }
        };
    }

    /** The registration's presenter, which its host holds for the steps. */
    private static LsvLightRegistrationCoordinatorPresenter registration(BaseContentLoaderFragment fragment) {
        return (LsvLightRegistrationCoordinatorPresenter) ((LsvLightRegistrationActivity) fragment.requireActivity()).presenter;
    }

    /**
     * The returned ServiceLocator hands out the same Lazy on every call, so all users of one
     * locator share one Retrofit.
     */
    private static ServiceLocator issuerRetrofit(DaggerApplicationComponent component) {
        // Kotlin's lazy(initializer) runs the initializer at most once, on the first value access
        // and synchronized, so the base URL is resolved then rather than when the locator is
        // built.
        Lazy<Retrofit> retrofit = LazyKt.lazy(() -> {
            String url = component.backend.baseUrlResolverProvider.get().baseUrl(BaseUrlType.ISSUER);
            // Retrofit's baseUrl rejects a URL whose path does not end in '/', so one is appended
            // when missing: a base ending in /api becomes /api/, and one already ending in /api/
            // is kept unchanged.
            return new Retrofit.Builder().baseUrl(url.endsWith("/") ? url : url + "/")
                    .addConverterFactory(MoshiConverterFactory.create(SdkRetrofitClient.Companion.moshiBuilder().build()))
                    .build();
        });
        return () -> retrofit;
    }
}
