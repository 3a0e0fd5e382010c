package ch.melrivel.payment.injection.component;

import androidx.core.content.ContextCompat;

import ch.melrivel.issuing.walletapp.common.BaseUrlType;
import ch.melrivel.payment.sc.ui.activities.twofactorauthorization.TwoFactorAuthenticationActivity;
import ch.melrivel.payment.sc.ui.activities.twofactorauthorization.TwoFactorAuthenticationWebViewActivity;

import common.DemoModeHelper;
import common.EncryptedPreferencesManager;
import common.TwoFactorAuthenticationConfiguration;

import dagger.android.AndroidInjector;

import java.util.Map;

import javax.inject.Provider;

import o.AuthorizationService;
import o.TSetup;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The white-label security screens: the bank's two-factor authorization (TwoFactorAuthenticationActivity and its web
 * view) over the white-label backend's authorization client (o.AuthorizationService) and the app's two-factor
 * settings. Not bound: the app switch helper (the bank's app is not in the tree; the settings choose the web view).
 * SecurityBindings adds them.
 */
final class WhitelabelSecurityInjection {
    private WhitelabelSecurityInjection() {
    }

    static void addInjectorFactories(DaggerApplicationComponent component,
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        factories.put(TwoFactorAuthenticationActivity.class, () -> (AndroidInjector.Factory<TwoFactorAuthenticationActivity>) instance -> activity -> {
            BaseActivityInjection.injectHost(component, activity);
            EncryptedPreferencesManager preferences = new EncryptedPreferencesManager(
                    component.security.encryptedPreferencesHolderProvider.get());
            activity.encryptedPreferencesManager = preferences;
            activity.demoModeHelper = new DemoModeHelper(preferences, component.baseUrlResolver());
            activity.twoFactorAuthenticationService = new AuthorizationService(whitelabelBackend(component));
            activity.twoFactorAuthenticationConfiguration = new TwoFactorAuthenticationConfiguration(component.contextProvider.get());
        });
        factories.put(TwoFactorAuthenticationWebViewActivity.class, () -> (AndroidInjector.Factory<TwoFactorAuthenticationWebViewActivity>) instance -> activity -> {
            BaseActivityInjection.injectHost(component, activity);
            activity.encryptedPreferencesManager = new EncryptedPreferencesManager(
                    component.security.encryptedPreferencesHolderProvider.get());
            activity.twoFactorAuthenticationService = new AuthorizationService(whitelabelBackend(component));
        });
    }

    /** The white-label backend's Retrofit (Gson, answers on the main thread), at the backend's base URL. */
    static TSetup whitelabelBackend(DaggerApplicationComponent component) {
        return variant -> {
            String url = component.backend.baseUrlResolverProvider.get().baseUrl(BaseUrlType.SCHEME);
            return new Retrofit.Builder().baseUrl(url.endsWith("/") ? url : url + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(ContextCompat.getMainExecutor(component.contextProvider.get()))
                    .build();
        };
    }
}
