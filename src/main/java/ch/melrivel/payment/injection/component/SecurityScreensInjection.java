package ch.melrivel.payment.injection.component;

import app.SettingsSecurityContactPresenter;
import app.SettingsSecurityPresenter;

import ch.melrivel.payment.ui.activities.base.contentloading.BaseContentLoaderFragment;
import ch.melrivel.payment.ui.activities.notification.NotificationBaseActivity;
import ch.melrivel.payment.ui.activities.settings.security.SettingsSecurityFragment;
import ch.melrivel.payment.ui.activities.settings.security.contact.SettingsSecurityContactFragment;

import common.EncryptedPreferencesManager;

import core.DialogHelper;
import core.FastFadeTransition;
import core.ResourceProvider;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;

import java.util.Map;

import javax.inject.Provider;

import o.SecurityContactActivity;
import o.SettingsSecurityActivity;

/**
 * The injectors of the security settings screens (security settings, security contact) and the
 * fragments they host: each screen gets what BaseActivity asks for and the injector its fragment
 * uses; each fragment what BaseContentLoaderFragment asks for, then its presenter. Not bound: the
 * security settings' biometric service (no implementation in the tree; it is called only once the
 * PIN entry dialog, not in the build, hands over the PIN). SecurityBindings adds them.
 */
final class SecurityScreensInjection {
    private SecurityScreensInjection() {
    }

    static void addInjectorFactories(DaggerApplicationComponent component,
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        factories.put(SettingsSecurityActivity.class, () -> (AndroidInjector.Factory<SettingsSecurityActivity>) instance -> activity ->
                injectScreen(component, activity));
        factories.put(SecurityContactActivity.class, () -> (AndroidInjector.Factory<SecurityContactActivity>) instance -> activity ->
                injectScreen(component, activity));
        factories.put(SettingsSecurityFragment.class, () -> (AndroidInjector.Factory<SettingsSecurityFragment>) instance -> fragment -> {
            injectContentLoader(component, fragment);
            fragment.presenter = new SettingsSecurityPresenter(
                    new EncryptedPreferencesManager(component.security.encryptedPreferencesHolderProvider.get()));
        });
        factories.put(SettingsSecurityContactFragment.class, () -> (AndroidInjector.Factory<SettingsSecurityContactFragment>) instance -> fragment -> {
            injectContentLoader(component, fragment);
            fragment.presenter = new SettingsSecurityContactPresenter();
            fragment.dialogHelper = fragment.dialogHelperLazy.get();
        });
    }

    private static void injectScreen(DaggerApplicationComponent component, NotificationBaseActivity activity) {
        BaseActivityInjection.inject(component, activity);
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.dispatchingAndroidInjector());
    }

    private static void injectContentLoader(DaggerApplicationComponent component, BaseContentLoaderFragment fragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.dispatchingAndroidInjector());
        fragment.contextWrapper = new ResourceProvider(component.contextProvider.get());
        fragment.dialogHelperLazy = DoubleCheck.lazy(DialogHelper::new);
        fragment.fastFadeTransition = new FastFadeTransition();
    }
}
