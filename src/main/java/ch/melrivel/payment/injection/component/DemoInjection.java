package ch.melrivel.payment.injection.component;

import ch.melrivel.payment.sc.ui.activities.demo.WhitelabelDemoModeActivity;

import common.DemoModeHelper;
import common.EncryptedPreferencesManager;

import core.RegistrationFaker;

import dagger.android.AndroidInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * The demo mode's screen: its demo mode helper (the mock routes behind the component's base-URL
 * setting) and the faked registration, both over the app's settings. StartBindings adds it.
 */
final class DemoInjection {
    private DemoInjection() {
    }

    static void addInjectorFactories(DaggerApplicationComponent component,
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        factories.put(WhitelabelDemoModeActivity.class, () -> (AndroidInjector.Factory<WhitelabelDemoModeActivity>) instance -> activity -> {
            BaseActivityInjection.inject(component, activity);
            EncryptedPreferencesManager preferences =
                    new EncryptedPreferencesManager(component.security.encryptedPreferencesHolderProvider.get());
            activity.demoModeHelper = new DemoModeHelper(preferences, component.baseUrlResolver());
            activity.registrationFaker = new RegistrationFaker(preferences);
        });
    }
}
