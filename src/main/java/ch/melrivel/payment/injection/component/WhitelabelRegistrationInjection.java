package ch.melrivel.payment.injection.component;

import android.content.Context;

import androidx.core.content.ContextCompat;

import ch.bcv.melrivel.standins.NoSecurityCorePinManager;
import ch.melrivel.issuing.walletapp.common.BaseUrlType;
import ch.melrivel.payment.sc.business.helpers.backendclients.GeneralBackendClient;
import ch.melrivel.payment.sc.ui.activities.FinalStepActivity;

import common.EncryptedPreferencesManager;
import common.RegistrationConfiguration;

import dagger.android.AndroidInjector;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import o.AccountActivationHelper;
import o.IntentFactory;
import o.RegistrationService;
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

    /**
     * The registration process's presenter: the white-label backend's registration client (on the
     * scheme backend's base URL, answers on the main thread) with the enrolment's configuration and
     * the security library's PIN manager (the stand-in, as for the PIN dialogs).
     */
    static RegistrationService registrationService(DaggerApplicationComponent component) {
        Context appContext = component.contextProvider.get();
        String url = component.backend.baseUrlResolverProvider.get().baseUrl(BaseUrlType.SCHEME);
        Retrofit retrofit = new Retrofit.Builder().baseUrl(url.endsWith("/") ? url : url + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(ContextCompat.getMainExecutor(appContext))
                .build();
        return new RegistrationService(retrofit.create(GeneralBackendClient.class), new RegistrationConfiguration(appContext),
                new NoSecurityCorePinManager());
    }
}
