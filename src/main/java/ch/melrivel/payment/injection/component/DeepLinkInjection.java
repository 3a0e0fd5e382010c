package ch.melrivel.payment.injection.component;

import app.DeepLinkResolverPresenter;

import ch.melrivel.payment.ui.activities.deeplink.DeepLinkResolverActivity;

import common.BaseIntentHelper;
import common.EncryptedPreferencesManager;

import dagger.android.AndroidInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * The deep-link screen's injector: what BaseActivity asks for, the link processor that builds the
 * target screen's intent (over StartBindings' activity classes), then the presenter over the app's
 * settings and the screen's intent helper. StartBindings adds it. A not yet activated user's link
 * opens the start screen from BaseActivity's activity registry (o.ActivityProvider).
 */
final class DeepLinkInjection {
    private DeepLinkInjection() {
    }

    static void addInjectorFactories(DaggerApplicationComponent component,
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        factories.put(DeepLinkResolverActivity.class, () -> (AndroidInjector.Factory<DeepLinkResolverActivity>) instance -> activity -> {
            BaseActivityInjection.inject(component, activity);
            activity.presenter = new DeepLinkResolverPresenter(
                    new EncryptedPreferencesManager(component.security.encryptedPreferencesHolderProvider.get()));
            activity.intentHelper = new BaseIntentHelper(activity);
        });
    }
}
