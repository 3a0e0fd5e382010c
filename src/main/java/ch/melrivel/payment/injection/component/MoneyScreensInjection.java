package ch.melrivel.payment.injection.component;

import app.UnloadPresenter;

import ch.melrivel.payment.ui.activities.settings.unload.SettingsUnloadMoneyActivity;

import common.EncryptedPreferencesManager;

import core.ResourceProvider;

import dagger.android.AndroidInjector;

import java.util.Map;

import javax.inject.Provider;

import o.ClipboardHelperService;
import o.DataValidator;
import o.IntentFactory;
import o.UnloadMoneyUseCase;

/**
 * The injectors of the load and unload money screens: each screen gets what BaseActivity asks for,
 * then its presenter. The unload use case reaches its two clients through the hidden class lookup
 * o.ClassLookup (table not in the tree), so it is handed the issuer service for both and an unload
 * throws before a request is sent. MoneySettingsBindings adds them.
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
    }
}
