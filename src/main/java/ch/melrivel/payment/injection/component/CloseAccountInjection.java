package ch.melrivel.payment.injection.component;

import androidx.lifecycle.ViewModel;

import ch.bcv.melrivel.standins.NoCloseAccountAppConfiguration;
import ch.bcv.melrivel.standins.NoTrackingAnalyticsService;
import ch.melrivel.payment.injection.DaggerViewModelFactory;
import ch.melrivel.payment.injection.DaggerViewModelFactory_Factory;
import ch.melrivel.payment.sc.ui.activities.settings.ScCloseAccountActivity;
import ch.melrivel.payment.ui.activities.closeaccount.CloseAccountActivity;

import common.EncryptedPreferencesManager;

import dagger.android.AndroidInjector;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import o.AppResetService;
import o.CloseAccountViewModel;
import o.IntentFactory;
import o.PhoneNumberLauncher;
import o.Repository;

import shared.AppSwitchHelper;
import shared.CloseAccountConfiguration;

/**
 * The close-account screen's injector: what BaseActivity asks for, then the screen's view model
 * (closing the account at the issuer backend), its reset service and the analytics stand-in.
 * MoneySettingsBindings adds it once the BaseActivity cycle is in the build. Not bound: the
 * biometric service, which the screen never calls. The white-label close account (ScCloseAccountActivity)
 * shows the same screen and view model; it closes the account in the issuer's app, whose configuration
 * is the stand-in NoCloseAccountAppConfiguration (no app: the hotline is called).
 */
final class CloseAccountInjection {
    private CloseAccountInjection() {
    }

    static void addInjectorFactories(DaggerApplicationComponent component,
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        factories.put(CloseAccountActivity.class, () -> (AndroidInjector.Factory<CloseAccountActivity>) instance -> activity -> {
            BaseActivityInjection.inject(component, activity);
            activity.intentFactory = new IntentFactory();
            activity.viewModelFactory = viewModelFactory(component);
            activity.appResetService = new AppResetService(component.contextProvider.get(),
                    new EncryptedPreferencesManager(component.security.encryptedPreferencesHolderProvider.get()));
            activity.analyticsService = new NoTrackingAnalyticsService();
        });
        factories.put(ScCloseAccountActivity.class, () -> (AndroidInjector.Factory<ScCloseAccountActivity>) instance -> activity -> {
            BaseActivityInjection.inject(component, activity);
            CloseAccountConfiguration configuration = new NoCloseAccountAppConfiguration();
            activity.closeAccountConfiguration = configuration;
            activity.dialHelper = new PhoneNumberLauncher(activity, new IntentFactory());
            activity.appSwitchHelper = new AppSwitchHelper(configuration.appPackageName());
            activity.encryptedPreferencesManager = new EncryptedPreferencesManager(
                    component.security.encryptedPreferencesHolderProvider.get());
            activity.viewModelFactory = viewModelFactory(component);
        });
    }

    private static DaggerViewModelFactory viewModelFactory(DaggerApplicationComponent component) {
        Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = Collections.singletonMap(
                CloseAccountViewModel.class,
                () -> new CloseAccountViewModel(new Repository(component.backend.issuerSmartphoneServiceProvider.get())));
        return DaggerViewModelFactory_Factory.newInstance(viewModels);
    }
}
