package ch.melrivel.payment.injection.component;

import app.ChangePinPresenter;
import app.DialogHandler;
import app.PinChangeService;
import app.SettingsSecurityContactPresenter;
import app.SettingsSecurityPresenter;
import app.UOFConnectionsPresenter;

import ch.melrivel.payment.ui.activities.base.contentloading.BaseContentLoaderFragment;
import ch.melrivel.payment.ui.activities.notification.NotificationBaseActivity;
import ch.melrivel.payment.ui.activities.settings.changepin.ChangePinActivity;
import ch.melrivel.payment.ui.activities.settings.security.SettingsSecurityFragment;
import ch.melrivel.payment.ui.activities.settings.security.contact.SettingsSecurityContactFragment;
import ch.melrivel.payment.ui.activities.settings.uof.UOFConnectionsFragment;

import common.EncryptedPreferencesManager;
import common.KeyboardHelper;

import core.DialogHelper;

import dagger.android.AndroidInjector;

import java.util.Map;

import javax.inject.Provider;

import o.ErrorMessageResolver;
import o.ErrorMessageResolverFactory;
import o.ExpirationInfoFormatter;
import o.ImageLoaderConfig;
import o.PinValidator;
import o.SecurityContactActivity;
import o.SettingsSecurityActivity;
import o.SettingsSecurityFragmentBinder;
import o.StringResources;
import o.UOFConnectionsActivity;

/**
 * The injectors of the security settings screens (security settings, security contact, PIN change)
 * and the merchant connections (UOF) screen, and the fragments they host: each screen gets what
 * BaseActivity asks for and the injector its fragment uses; each fragment what
 * BaseContentLoaderFragment asks for, then its presenter. Not bound: the security settings'
 * biometric service (no implementation in the tree; it is called only once the PIN entry dialog,
 * not in the build, hands over the PIN). PIN change: the security library's PIN change service, the owner
 * its change goes through, its error listener and dialog handler are not in the tree; the
 * presenter reaches them only through the hidden lookup app.ClassTable (no table), so they are
 * plain stand-ins here. SecurityBindings adds them.
 */
final class SecurityScreensInjection {
    private SecurityScreensInjection() {
    }

    static void addInjectorFactories(DaggerApplicationComponent component,
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        factories.put(SettingsSecurityActivity.class, () -> (AndroidInjector.Factory<SettingsSecurityActivity>) instance -> activity ->
                BaseActivityInjection.injectHost(component, (NotificationBaseActivity) activity));
        factories.put(SecurityContactActivity.class, () -> (AndroidInjector.Factory<SecurityContactActivity>) instance -> activity ->
                BaseActivityInjection.injectHost(component, (NotificationBaseActivity) activity));
        factories.put(SettingsSecurityFragment.class, () -> (AndroidInjector.Factory<SettingsSecurityFragment>) instance -> fragment -> {
            MarketingScreensInjection.injectContentLoader(component, fragment);
            SettingsSecurityFragmentBinder.setPresenter(fragment, new SettingsSecurityPresenter(
                    new EncryptedPreferencesManager(component.security.encryptedPreferencesHolderProvider.get())));
        });
        factories.put(SettingsSecurityContactFragment.class, () -> (AndroidInjector.Factory<SettingsSecurityContactFragment>) instance -> fragment -> {
            MarketingScreensInjection.injectContentLoader(component, fragment);
            fragment.presenter = new SettingsSecurityContactPresenter(component.backend.issuerSmartphoneServiceProvider.get());
            fragment.dialogHelper = fragment.dialogHelperLazy.get();
        });
        factories.put(ChangePinActivity.class, () -> (AndroidInjector.Factory<ChangePinActivity>) instance -> activity -> {
            BaseActivityInjection.injectHost(component, (NotificationBaseActivity) activity);
            StringResources strings = new ImageLoaderConfig().stringFor(activity);
            PinChangeService pinChangeService = new PinChangeService() {
            };
            DialogHandler dialogHandler = delegate -> {
            };
            activity.presenter = new ChangePinPresenter(pinChangeService, new Object(), new Object(),
                    component.backend.appLifecycleServiceProvider.get(), dialogHandler,
                    (ErrorMessageResolver) ErrorMessageResolverFactory.create(() -> strings).get(), new PinValidator(strings));
            activity.keyboardHelper = new KeyboardHelper();
        });
        factories.put(UOFConnectionsActivity.class, () -> (AndroidInjector.Factory<UOFConnectionsActivity>) instance -> activity ->
                BaseActivityInjection.injectHost(component, (NotificationBaseActivity) activity));
        factories.put(UOFConnectionsFragment.class, () -> (AndroidInjector.Factory<UOFConnectionsFragment>) instance -> fragment -> {
            MarketingScreensInjection.injectContentLoader(component, fragment);
            fragment.presenter = new UOFConnectionsPresenter(component.backend.schemeSmartphoneServiceProvider.get());
            fragment.expirationInfoFormatter = new ExpirationInfoFormatter(fragment.contextWrapper);
            fragment.imageLoaderFactory = new ImageLoaderConfig();
        });
    }

}
