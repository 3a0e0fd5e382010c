/*
 * Registers injectors for the money settings screens: bank load and deregistration, unload,
 * personal data, more menu, analytics, payment-confirm threshold and notification settings. Host
 * activities mostly take only BaseActivityInjection.injectHost. Their content fragments run
 * MarketingScreensInjection.injectContentLoader before building a presenter, which can then read
 * fragment.contextWrapper. The more menu builds its single view model lazily inside the factory's
 * provider, with settings rows targeting screen classes and account data from the scheme service.
 */
package ch.melrivel.payment.injection.component;

import androidx.lifecycle.ViewModel;

import app.ContextResources;
import app.LoadMoneyOverviewScreen;
import app.SettingsNotificationSettingsPresenter;
import app.SettingsPaymentConfirmThresholdActivity;
import app.SettingsPaymentConfirmThresholdPresenter;
import app.UnloadPresenter;

import ch.bcv.melrivel.standins.NoTrackingAnalyticsService;
import ch.melrivel.issuing.walletapp.common.BaseUrlType;
import ch.melrivel.payment.injection.DaggerViewModelFactory_Factory;
import ch.melrivel.payment.ui.activities.bnpl.BnplSettingsActivity;
import ch.melrivel.payment.ui.activities.closeaccount.CloseAccountActivity;
import ch.melrivel.payment.ui.activities.loyaltycards.LoyaltyCardsActivity;
import ch.melrivel.payment.ui.activities.mobilemarketing.challenges.ChallengesActivity;
import ch.melrivel.payment.ui.activities.mobilemarketing.coupons.CouponsActivity;
import ch.melrivel.payment.ui.activities.mobilemarketing.stampcards.StampCardsActivity;
import ch.melrivel.payment.ui.activities.navigation.MoreMenuActivity;
import ch.melrivel.payment.ui.activities.obnevan.ObneVanActivity;
import ch.melrivel.payment.ui.activities.settings.SettingsTermsAndConditionsActivity;
import ch.melrivel.payment.ui.activities.settings.helpandcontact.SettingsHelpAndContactActivity;
import ch.melrivel.payment.ui.activities.settings.imprint.SettingsImprintActivity;
import ch.melrivel.payment.ui.activities.settings.thirdpartyoffer.SettingsThirdPartyOfferActivity;
import ch.melrivel.payment.ui.activities.analytics.AnalyticsFragment;
import ch.melrivel.payment.ui.activities.identification.fragments.IdentificationPersonalDetailsFragment;
import ch.melrivel.payment.ui.activities.loadmoney.deregistration.BankDeregistrationActivity;
import ch.melrivel.payment.ui.activities.loadmoney.deregistration.BankDeregistrationFragment;
import ch.melrivel.payment.ui.activities.loadmoney.load.BankLoadMoneyFragment;
import ch.melrivel.payment.ui.activities.settings.notificationsettings.SettingsNotificationSettingsFragment;
import ch.melrivel.payment.ui.activities.settings.threshold.SettingsPaymentConfirmThresholdFragment;
import ch.melrivel.payment.ui.activities.settings.unload.SettingsUnloadMoneyActivity;

import common.BankDeregistrationPresenter;
import common.BankLoadMoneyPresenter;
import common.EncryptedPreferencesManager;
import common.LoadMoneyIntentHelper;
import common.PersonalDetailsFormPresenter;
import common.SettingUtils;

import core.DialogHelper;
import core.P2PSettingsActivity;
import core.ResourceProvider;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import o.AccountSummaryRepository;
import o.AnalyticsActivity;
import o.ClipboardHelperService;
import o.ContextServiceFactory;
import o.DataValidator;
import o.ComponentHolder;
import o.IntentFactory;
import o.LoadMoneyLsvActivity;
import o.MoreMenuRegistry;
import o.MoreMenuViewModel;
import o.NotificationSettingsScreen;
import o.PersonalDataActivity;
import o.PersonalDetailsPresenter;
import o.SettingsSecurityActivity;
import o.SettingsSectionsProvider;
import o.SettingsTargets;
import o.SystemIntentFactory;
import o.UOFConnectionsActivity;
import o.UnloadMoneyUseCase;

/**
 * The injectors of the bank (LSV) load and deregistration, unload money, personal data and app analytics screens: each screen gets what BaseActivity asks for,
 * then its presenter. The unload use case reaches its two clients through the hidden class lookup
 * o.ClassLookup (table not in the tree), so it is handed the issuer service for both and an unload
 * throws before a request is sent. The personal data screen's form presenter is the tree's
 * o.PersonalDetailsPresenter under the step's contract. Not bound: the step's OnboardingService and
 * error message resolver, which the form never calls, and the bank load's image loader (no
 * implementation of common.ImageLoaderFactory in the tree; used only for a bank with a logo).
 * The more menu's rows come from SettingsSectionsProvider, its account data from the scheme
 * backend's account summary; the profile cards (wallet ID, badges) are off, as the wallet-ID screen
 * is not in the tree. The automatic approval screen keeps the issuer's confirm limit, the notification settings
 * the scheme backend's categories.
 * MoneySettingsBindings adds them.
 */
final class MoneyScreensInjection {
    /**
     * Only static members are used, so the class is never instantiated.
     */
    private MoneyScreensInjection() {
    }

    /**
     * Existing class keys in the map are overwritten by put, so the last adder to register a
     * screen wins.
     */
    static void addInjectorFactories(DaggerApplicationComponent component,
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        // The issuer service is fetched once per injection and captured by the use-case function
        // below.
        factories.put(SettingsUnloadMoneyActivity.class, () -> (AndroidInjector.Factory<SettingsUnloadMoneyActivity>) instance -> activity -> {
            BaseActivityInjection.inject(component, activity);
            Object issuer = component.backend.issuerSmartphoneServiceProvider.get();
            // UnloadPresenter receives a function from publisher to use case, so a new
            // UnloadMoneyUseCase, with preferences fetched at that time, is built each time the
            // presenter calls it.
            activity.presenter = new UnloadPresenter(
                    new EncryptedPreferencesManager(component.security.encryptedPreferencesHolderProvider.get()),
                    new ResourceProvider(component.contextProvider.get()),
                    publisher -> new UnloadMoneyUseCase(issuer, issuer, component.security.preferencesProvider.get(), publisher));
            activity.intentFactory = new IntentFactory();
            activity.dataValidation = new DataValidator();
            // The clipboard helper is bound to this activity instance.
            activity.clipboardHelperService = new ClipboardHelperService(activity);
        });
        // Personal data and the LSV load screen take only the host base fields.
        factories.put(PersonalDataActivity.class, () -> (AndroidInjector.Factory<PersonalDataActivity>) instance -> activity ->
                BaseActivityInjection.injectHost(component, activity));
        factories.put(LoadMoneyLsvActivity.class, () -> (AndroidInjector.Factory<LoadMoneyLsvActivity>) instance -> activity ->
                BaseActivityInjection.injectHost(component, activity));
        factories.put(BankLoadMoneyFragment.class, () -> (AndroidInjector.Factory<BankLoadMoneyFragment>) instance -> fragment -> {
            // This must run before the presenter line, which passes fragment.contextWrapper set by
            // the base injection.
            MarketingScreensInjection.injectContentLoader(component, fragment);
            fragment.presenter = new BankLoadMoneyPresenter(component.backend.issuerSmartphoneServiceProvider.get(),
                    fragment.contextWrapper);
            // Here the intent helper gets the application context, whereas the load-money
            // fragments pass their host activity.
            fragment.loadMoneyIntentHelper = new LoadMoneyIntentHelper(component.contextProvider.get(),
                    (ContextResources) ContextServiceFactory.create(component.contextProvider).get());
            fragment.analyticsService = new NoTrackingAnalyticsService();
            // This reuses LoadMoneyInjection's Glide loaders, which hide a logo's view when it
            // cannot load.
            fragment.imageLoaderFactory = LoadMoneyInjection.assetImageLoaders(component);
        });
        factories.put(BankDeregistrationActivity.class, () -> (AndroidInjector.Factory<BankDeregistrationActivity>) instance -> activity -> {
            BaseActivityInjection.injectHost(component, activity);
            // The deregistration host gets the bank connection service directly, alongside its
            // base fields.
            activity.bankConnectionService = component.moneySettings.bankConnectionServiceProvider.get();
        });
        factories.put(BankDeregistrationFragment.class, () -> (AndroidInjector.Factory<BankDeregistrationFragment>) instance -> fragment -> {
            MarketingScreensInjection.injectContentLoader(component, fragment);
            // injectContentLoader has already set contextWrapper, which the presenter takes.
            fragment.presenter = new BankDeregistrationPresenter(component.backend.issuerSmartphoneServiceProvider.get(),
                    fragment.contextWrapper);
        });
        factories.put(MoreMenuActivity.class, () -> (AndroidInjector.Factory<MoreMenuActivity>) instance -> activity -> {
            BaseActivityInjection.inject(component, activity);
            activity.intentFactory = new IntentFactory();
            activity.analyticsService = new NoTrackingAnalyticsService();
            // The registry receives screen classes, not instances.
            activity.moreMenuActivityRegistry = new MoreMenuRegistry(ObneVanActivity.class, ChallengesActivity.class);
            // All nineteen arguments are Class values, so the compiler would not catch two swapped
            // positions; nothing is started until a row uses its target.
            SettingsTargets targets = new SettingsTargets(P2PSettingsActivity.class, UOFConnectionsActivity.class,
                    SettingsPaymentConfirmThresholdActivity.class, BnplSettingsActivity.class, LoadMoneyOverviewScreen.class, SettingsUnloadMoneyActivity.class,
                    SettingsSecurityActivity.class, NotificationSettingsScreen.class, SettingsThirdPartyOfferActivity.class,
                    AnalyticsActivity.class, LoyaltyCardsActivity.class, CouponsActivity.class, StampCardsActivity.class,
                    ChallengesActivity.class, PersonalDataActivity.class, CloseAccountActivity.class,
                    SettingsHelpAndContactActivity.class, SettingsTermsAndConditionsActivity.class,
                    SettingsImprintActivity.class);
            // Collections.singletonMap makes an immutable one-entry map, so this factory can
            // provide only MoreMenuViewModel. Everything inside the provider, including the scheme
            // service and the sections provider, is built when the view model is requested.
            Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = Collections.singletonMap(
                    MoreMenuViewModel.class,
                    () -> new MoreMenuViewModel(
                            new SettingsSectionsProvider(targets, () -> { }, new ResourceProvider(component.contextProvider.get()), () -> true),
                            new AccountSummaryRepository(new ComponentHolder(Collections.singletonMap(
                                    ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService.class,
                                    component.backend.schemeSmartphoneServiceProvider.get()))),
                            () -> { },
                            () -> component.backend.baseUrlResolverProvider.get().baseUrl(BaseUrlType.SCHEME),
                            () -> true));
            activity.viewModelFactory = DaggerViewModelFactory_Factory.newInstance(viewModels);
        });
        // The analytics host takes only base fields, and its fragment is injected separately
        // below.
        factories.put(AnalyticsActivity.class, () -> (AndroidInjector.Factory<AnalyticsActivity>) instance -> activity ->
                BaseActivityInjection.injectHost(component, activity));
        factories.put(AnalyticsFragment.class, () -> (AndroidInjector.Factory<AnalyticsFragment>) instance -> fragment -> {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.dispatchingAndroidInjector());
            fragment.analyticsService = new NoTrackingAnalyticsService();
            // SettingUtils reads and writes through an EncryptedPreferencesManager over the
            // component's encrypted preferences holder.
            fragment.settingUtils = new SettingUtils(new EncryptedPreferencesManager(
                    component.security.encryptedPreferencesHolderProvider.get()));
        });
        factories.put(IdentificationPersonalDetailsFragment.class, () -> (AndroidInjector.Factory<IdentificationPersonalDetailsFragment>) instance -> fragment -> {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.dispatchingAndroidInjector());
            fragment.analyticsService = new NoTrackingAnalyticsService();
            fragment.encryptedPreferencesManager = new EncryptedPreferencesManager(
                    component.security.encryptedPreferencesHolderProvider.get());
            // The form presenter wraps a PersonalDetailsPresenter built over the
            // application-context resources.
            fragment.personalDetailsFormPresenter = new PersonalDetailsFormPresenter(
                    new PersonalDetailsPresenter((ContextResources) ContextServiceFactory.create(component.contextProvider).get()));
        });
        factories.put(SettingsPaymentConfirmThresholdActivity.class, () -> (AndroidInjector.Factory<SettingsPaymentConfirmThresholdActivity>) instance -> activity ->
                BaseActivityInjection.injectHost(component, activity));
        factories.put(SettingsPaymentConfirmThresholdFragment.class, () -> (AndroidInjector.Factory<SettingsPaymentConfirmThresholdFragment>) instance -> fragment -> {
            MarketingScreensInjection.injectContentLoader(component, fragment);
            // The threshold presenter combines the issuer service, encrypted preferences and the
            // contextWrapper that the base injection set just before.
            fragment.presenter = new SettingsPaymentConfirmThresholdPresenter(component.backend.issuerSmartphoneServiceProvider.get(),
                    new EncryptedPreferencesManager(component.security.encryptedPreferencesHolderProvider.get()),
                    fragment.contextWrapper);
        });
        factories.put(NotificationSettingsScreen.class, () -> (AndroidInjector.Factory<NotificationSettingsScreen>) instance -> activity ->
                BaseActivityInjection.injectHost(component, activity));
        factories.put(SettingsNotificationSettingsFragment.class, () -> (AndroidInjector.Factory<SettingsNotificationSettingsFragment>) instance -> fragment -> {
            MarketingScreensInjection.injectContentLoader(component, fragment);
            // The notification presenter takes the application context and the scheme smartphone
            // service.
            fragment.presenter = new SettingsNotificationSettingsPresenter(component.contextProvider.get(),
                    component.backend.schemeSmartphoneServiceProvider.get());
            // A SystemIntentFactory bound to the host activity fills the baseIntentHelper field.
            fragment.baseIntentHelper = new SystemIntentFactory(fragment.requireActivity());
        });
    }

}
