package ch.melrivel.payment.injection.component;

import android.content.Context;

import ch.melrivel.payment.sc.ui.activities.FinalStepActivity;

import common.EncryptedPreferencesManager;

import dagger.android.AndroidInjector;

import java.util.Map;

import javax.inject.Provider;

import o.AccountActivationHelper;
import o.IntentFactory;
import o.ShortcutInfoFactory;
import o.ShortcutsController;

/**
 * The white-label enrolment's screens (part onboarding), added by {@link OnboardingBindings}.
 */
final class WhitelabelRegistrationInjection {
    private WhitelabelRegistrationInjection() {
    }

    static void addInjectorFactories(DaggerApplicationComponent component, Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        factories.put(FinalStepActivity.class, () -> (AndroidInjector.Factory<FinalStepActivity>) instance -> activity -> {
            BaseActivityInjection.inject(component, activity);
            Context appContext = component.contextProvider.get();
            activity.shortcutsService = new ShortcutsController(new IntentFactory(),
                    new EncryptedPreferencesManager(component.security.encryptedPreferencesHolderProvider.get()),
                    new AccountActivationHelper(), new ShortcutInfoFactory(), appContext);
        });
    }
}
