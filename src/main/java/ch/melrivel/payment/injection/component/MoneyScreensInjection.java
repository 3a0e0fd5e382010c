package ch.melrivel.payment.injection.component;

import app.ContextResources;
import app.UnloadPresenter;

import ch.bcv.melrivel.standins.NoTrackingAnalyticsService;
import ch.melrivel.payment.ui.activities.analytics.AnalyticsFragment;
import ch.melrivel.payment.ui.activities.base.contentloading.BaseContentLoaderFragment;
import ch.melrivel.payment.ui.activities.identification.fragments.IdentificationPersonalDetailsFragment;
import ch.melrivel.payment.ui.activities.loadmoney.deregistration.BankDeregistrationActivity;
import ch.melrivel.payment.ui.activities.loadmoney.deregistration.BankDeregistrationFragment;
import ch.melrivel.payment.ui.activities.loadmoney.load.BankLoadMoneyFragment;
import ch.melrivel.payment.ui.activities.settings.unload.SettingsUnloadMoneyActivity;

import common.BankDeregistrationPresenter;
import common.BankLoadMoneyPresenter;
import common.EncryptedPreferencesManager;
import common.LoadMoneyIntentHelper;
import common.PersonalDetailsFormPresenter;
import common.SettingUtils;

import core.DialogHelper;
import core.FastFadeTransition;
import core.ResourceProvider;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;

import java.util.Map;

import javax.inject.Provider;

import o.AnalyticsActivity;
import o.BankConnectionServiceImpl;
import o.ClipboardHelperService;
import o.DataValidator;
import o.IntentFactory;
import o.LoadMoneyLsvActivity;
import o.PersonalDataActivity;
import o.PersonalDetailsPresenter;
import o.UnloadMoneyUseCase;

/**
 * The injectors of the bank (LSV) load and deregistration, unload money, personal data and app analytics screens: each screen gets what BaseActivity asks for,
 * then its presenter. The unload use case reaches its two clients through the hidden class lookup
 * o.ClassLookup (table not in the tree), so it is handed the issuer service for both and an unload
 * throws before a request is sent. The personal data screen's form presenter is the tree's
 * o.PersonalDetailsPresenter under the step's contract. Not bound: the step's OnboardingService and
 * error message resolver, which the form never calls, and the bank load's image loader (no
 * implementation of common.ImageLoaderFactory in the tree; used only for a bank with a logo).
 * MoneySettingsBindings adds them.
 */
final class MoneyScreensInjection {
    private MoneyScreensInjection() {
    }

    static void addInjectorFactories(DaggerApplicationComponent component,
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        factories.put(SettingsUnloadMoneyActivity.class, () -> (AndroidInjector.Factory<SettingsUnloadMoneyActivity>) instance -> activity -> {
            BaseActivityInjection.inject(component, activity);
            Object issuer = component.backend.issuerSmartphoneServiceProvider.get();
            activity.presenter = new UnloadPresenter(
                    new EncryptedPreferencesManager(component.security.encryptedPreferencesHolderProvider.get()),
                    new ResourceProvider(component.contextProvider.get()),
                    publisher -> new UnloadMoneyUseCase(issuer, issuer, component.security.preferencesProvider.get(), publisher));
            activity.intentFactory = new IntentFactory();
            activity.dataValidation = new DataValidator();
            activity.clipboardHelperService = new ClipboardHelperService(activity);
        });
        factories.put(PersonalDataActivity.class, () -> (AndroidInjector.Factory<PersonalDataActivity>) instance -> activity -> {
            BaseActivityInjection.inject(component, activity);
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.dispatchingAndroidInjector());
        });
        factories.put(LoadMoneyLsvActivity.class, () -> (AndroidInjector.Factory<LoadMoneyLsvActivity>) instance -> activity -> {
            BaseActivityInjection.inject(component, activity);
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.dispatchingAndroidInjector());
        });
        factories.put(BankLoadMoneyFragment.class, () -> (AndroidInjector.Factory<BankLoadMoneyFragment>) instance -> fragment -> {
            injectContentLoader(component, fragment);
            fragment.presenter = new BankLoadMoneyPresenter(component.backend.issuerSmartphoneServiceProvider.get(),
                    fragment.contextWrapper);
            fragment.loadMoneyIntentHelper = new LoadMoneyIntentHelper(component.contextProvider.get(),
                    new ContextResources(component.contextProvider.get()));
            fragment.analyticsService = new NoTrackingAnalyticsService();
        });
        factories.put(BankDeregistrationActivity.class, () -> (AndroidInjector.Factory<BankDeregistrationActivity>) instance -> activity -> {
            BaseActivityInjection.inject(component, activity);
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.dispatchingAndroidInjector());
            activity.bankConnectionService = new BankConnectionServiceImpl(component.backend.issuerSmartphoneServiceProvider.get());
        });
        factories.put(BankDeregistrationFragment.class, () -> (AndroidInjector.Factory<BankDeregistrationFragment>) instance -> fragment -> {
            injectContentLoader(component, fragment);
            fragment.presenter = new BankDeregistrationPresenter(component.backend.issuerSmartphoneServiceProvider.get(),
                    fragment.contextWrapper);
        });
        factories.put(AnalyticsActivity.class, () -> (AndroidInjector.Factory<AnalyticsActivity>) instance -> activity -> {
            BaseActivityInjection.inject(component, activity);
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.dispatchingAndroidInjector());
        });
        factories.put(AnalyticsFragment.class, () -> (AndroidInjector.Factory<AnalyticsFragment>) instance -> fragment -> {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.dispatchingAndroidInjector());
            fragment.analyticsService = new NoTrackingAnalyticsService();
            fragment.settingUtils = new SettingUtils(new EncryptedPreferencesManager(
                    component.security.encryptedPreferencesHolderProvider.get()));
        });
        factories.put(IdentificationPersonalDetailsFragment.class, () -> (AndroidInjector.Factory<IdentificationPersonalDetailsFragment>) instance -> fragment -> {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.dispatchingAndroidInjector());
            fragment.analyticsService = new NoTrackingAnalyticsService();
            fragment.encryptedPreferencesManager = new EncryptedPreferencesManager(
                    component.security.encryptedPreferencesHolderProvider.get());
            fragment.personalDetailsFormPresenter = new PersonalDetailsFormPresenter(
                    new PersonalDetailsPresenter(new ContextResources(component.contextProvider.get())));
        });
    }

    private static void injectContentLoader(DaggerApplicationComponent component, BaseContentLoaderFragment fragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.dispatchingAndroidInjector());
        fragment.contextWrapper = new ResourceProvider(component.contextProvider.get());
        fragment.dialogHelperLazy = DoubleCheck.lazy(DialogHelper::new);
        fragment.fastFadeTransition = new FastFadeTransition();
    }
}
