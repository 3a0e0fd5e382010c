/*
 * Registers one injector per settings screen and dialog in the factories map, keyed by class. Each
 * value is a provider of a factory whose injector ignores the factory's own argument and fills the
 * object it is handed. Activities get BaseActivityInjection's fields first, fragments get
 * MarketingScreensInjection's content-loader fields first, and the two SMS dialogs get only the
 * component's dispatching injector. Most then get a presenter and helpers, mostly built anew on
 * every injection. Map.put replaces an entry already under the same class, so the last
 * registration of a class wins.
 */
package ch.melrivel.payment.injection.component;

import app.ContextResources;
import app.SettingsProfilePresenter;
import app.SettingsHelpAndContactPresenter;
import app.SettingsImprintPresenter;
import app.SettingsThirdPartyOfferPresenter;

import ch.bcv.melrivel.standins.NoTrackingAnalyticsService;
import ch.melrivel.payment.sc.ui.activities.settings.ScSettingsTermsAndConditionsActivity;
import ch.melrivel.payment.sc.ui.activities.settings.SettingsExternalLimitsActivity;
import ch.melrivel.payment.sc.ui.activities.settings.SettingsPhoneNumberChangeActivity;
import ch.melrivel.payment.ui.activities.onboarding.fragments.TokenDialogFragment;
import ch.melrivel.payment.ui.activities.onboarding.fragments.TokenResendDialogFragment;
import ch.melrivel.payment.ui.activities.settings.SettingsTermsAndConditionsActivity;
import ch.melrivel.payment.ui.activities.settings.helpandcontact.SettingsHelpAndContactActivity;
import ch.melrivel.payment.ui.activities.settings.imprint.SettingsImprintActivity;
import ch.melrivel.payment.ui.activities.settings.profile.SettingsProfileFragment;
import ch.melrivel.payment.ui.activities.settings.thirdpartyoffer.SettingsThirdPartyOfferActivity;

import common.DialogHelper;
import common.EncryptedPreferencesManager;
import common.FragmentOpenHelper;
import common.KeyboardHelper;
import common.LinkHelper;
import common.SettingUtils;

import core.ResourceProvider;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import java.util.Map;

import javax.inject.Provider;

import o.ContextServiceFactory;
import o.DataProtectionActivity;
import o.IntentFactory;
import o.PermissionHandler;
import o.PhoneNumberLauncher;
import o.RegisteredAccountDataActivity;
import o.TermsAndConditionsActivity;

import shared.IdentificationHelper;
import shared.SettingsTermsAndConditionsPresenter;

/**
 * The injectors of the settings screens that AppLink names (imprint, terms and conditions, third-party
 * offers, help and contact): each screen gets what BaseActivity asks for, then its presenter. MoneySettingsBindings adds them
 * once the BaseActivity cycle is in the build. Also the white-label terms, phone number change and external limits
 * screens; the latter two's app-switch helper and issuer configuration are not bound: no implementation is in the tree.
 * The profile host (o.RegisteredAccountDataActivity) and its fragment, whose presenter reads and saves the issuer's
 * customer details.
 */
final class SettingsScreensInjection {
    /**
     * No instances: only the static registration method is used.
     */
    private SettingsScreensInjection() {
    }

    /**
     * The component's backend, security and start providers are read lazily: each get() runs when
     * a screen is injected, not when the map is filled.
     */
    static void addInjectorFactories(DaggerApplicationComponent component,
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        factories.put(SettingsImprintActivity.class, () -> (AndroidInjector.Factory<SettingsImprintActivity>) instance -> activity -> {
            // Base fields first, then the presenter. The presenter wraps this very activity
            // instance, so a recreated activity gets a fresh presenter on its own injection.
            BaseActivityInjection.inject(component, activity);
            activity.presenter = new SettingsImprintPresenter((ContextResources) ContextServiceFactory.create(() -> activity).get());
        });
        factories.put(SettingsTermsAndConditionsActivity.class, () -> (AndroidInjector.Factory<SettingsTermsAndConditionsActivity>) instance -> activity -> {
            BaseActivityInjection.inject(component, activity);
            activity.presenter = new SettingsTermsAndConditionsPresenter((ContextResources) ContextServiceFactory.create(() -> activity).get());
        });
        factories.put(SettingsThirdPartyOfferActivity.class, () -> (AndroidInjector.Factory<SettingsThirdPartyOfferActivity>) instance -> activity -> {
            BaseActivityInjection.inject(component, activity);
            // One preferences manager feeds both the setting utilities and the presenter, so both
            // read and write through the same manager over the encrypted preferences holder.
            EncryptedPreferencesManager preferencesManager = new EncryptedPreferencesManager(
                    component.security.encryptedPreferencesHolderProvider.get());
            activity.permissionHandlerLocation = new PermissionHandler();
            activity.settingUtils = new SettingUtils(preferencesManager);
            activity.presenter = new SettingsThirdPartyOfferPresenter(preferencesManager);
        });
        // Only the BaseActivity fields: no presenter or helper is set for this screen here.
        factories.put(ScSettingsTermsAndConditionsActivity.class, () -> (AndroidInjector.Factory<ScSettingsTermsAndConditionsActivity>) instance -> activity ->
                BaseActivityInjection.inject(component, activity));
        // The white-label legal screens its rows open.
        factories.put(TermsAndConditionsActivity.class, () -> (AndroidInjector.Factory<TermsAndConditionsActivity>) instance -> activity -> {
            BaseActivityInjection.inject(component, activity);
            // Each legal screen gets its own LinkHelper.
            activity.linkHelper = new LinkHelper();
        });
        factories.put(DataProtectionActivity.class, () -> (AndroidInjector.Factory<DataProtectionActivity>) instance -> activity -> {
            BaseActivityInjection.inject(component, activity);
            activity.linkHelper = new LinkHelper();
        });
        factories.put(SettingsPhoneNumberChangeActivity.class, () -> (AndroidInjector.Factory<SettingsPhoneNumberChangeActivity>) instance -> activity -> {
            BaseActivityInjection.inject(component, activity);
            // The dialer helper is built over this activity and a new IntentFactory.
            activity.dialHelper = new PhoneNumberLauncher(activity, new IntentFactory());
        });
        factories.put(SettingsExternalLimitsActivity.class, () -> (AndroidInjector.Factory<SettingsExternalLimitsActivity>) instance -> activity -> {
            BaseActivityInjection.inject(component, activity);
            // The dialog helper is taken from the library bindings' provider, not constructed
            // here.
            activity.dialogHelper = component.library.dialogHelperProvider.get();
        });
        // Uses injectHost rather than inject, because it hosts SettingsProfileFragment, which the
        // entry below injects.
        factories.put(RegisteredAccountDataActivity.class, () -> (AndroidInjector.Factory<RegisteredAccountDataActivity>) instance -> activity ->
                BaseActivityInjection.injectHost(component, activity));
        factories.put(SettingsProfileFragment.class, () -> (AndroidInjector.Factory<SettingsProfileFragment>) instance -> fragment -> {
            // Content-loader fields come first, then the presenter. Its resources come from the
            // application context (component.contextProvider), not from the fragment, so building
            // them does not need the fragment attached.
            MarketingScreensInjection.injectContentLoader(component, fragment);
            fragment.presenter = new SettingsProfilePresenter(component.backend.issuerSmartphoneServiceProvider.get(),
                    new EncryptedPreferencesManager(component.security.encryptedPreferencesHolderProvider.get()),
                    new ResourceProvider(component.contextProvider.get()));
            fragment.keyboardHelper = new KeyboardHelper();
            fragment.identificationHelper = new IdentificationHelper();
        });
        // The SMS code dialog the profile's number change opens.
        factories.put(TokenDialogFragment.class, () -> (AndroidInjector.Factory<TokenDialogFragment>) instance -> fragment -> {
            // No BaseActivity or content-loader fields: the dialog gets only the component's
            // dispatching injector, written through Dagger's generated members injector, then its
            // helpers.
            DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(fragment, component.dispatchingAndroidInjector());
            fragment.fragmentOpenHelper = new FragmentOpenHelper();
            fragment.analyticsService = new NoTrackingAnalyticsService();
        });
        // The confirmation its "no SMS received" opens, to send the code again.
        factories.put(TokenResendDialogFragment.class, () -> (AndroidInjector.Factory<TokenResendDialogFragment>) instance -> fragment -> {
            DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(fragment, component.dispatchingAndroidInjector());
            // Set up like the SMS code dialog, with a data validator in place of the fragment
            // opener.
            fragment.dataValidation = new common.DataValidation();
            fragment.analyticsService = new NoTrackingAnalyticsService();
        });
        factories.put(SettingsHelpAndContactActivity.class, () -> (AndroidInjector.Factory<SettingsHelpAndContactActivity>) instance -> activity -> {
            // Uses injectHost, as the other hosts here do, then a presenter that wraps this
            // activity's resources, built as for the imprint screen.
            BaseActivityInjection.injectHost(component, activity);
            activity.presenter = new SettingsHelpAndContactPresenter((ContextResources) ContextServiceFactory.create(() -> activity).get());
        });
    }
}
