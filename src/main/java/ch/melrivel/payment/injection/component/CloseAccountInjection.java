package ch.melrivel.payment.injection.component;

import androidx.lifecycle.ViewModel;

import ch.bcv.melrivel.standins.NoTrackingAnalyticsService;
import ch.melrivel.payment.injection.DaggerViewModelFactory;
import ch.melrivel.payment.ui.activities.closeaccount.CloseAccountActivity;

import common.EncryptedPreferencesManager;

import dagger.android.AndroidInjector;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import o.AppResetService;
import o.CloseAccountViewModel;
import o.IntentFactory;
import o.Repository;

/**
 * The close-account screen's injector: what BaseActivity asks for, then the screen's view model
 * (closing the account at the issuer backend), its reset service and the analytics stand-in.
 * MoneySettingsBindings adds it once the BaseActivity cycle is in the build. Not bound: the
 * biometric service, which the screen never calls.
 */
final class CloseAccountInjection {
    private CloseAccountInjection() {
    }

    static void addInjectorFactories(DaggerApplicationComponent component,
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        factories.put(CloseAccountActivity.class, () -> (AndroidInjector.Factory<CloseAccountActivity>) instance -> activity -> {
            BaseActivityInjection.inject(component, activity);
            activity.intentFactory = new IntentFactory();
            Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = Collections.singletonMap(
                    CloseAccountViewModel.class,
                    () -> new CloseAccountViewModel(new Repository(component.backend.issuerSmartphoneServiceProvider.get())));
            activity.viewModelFactory = new DaggerViewModelFactory(viewModels);
            activity.appResetService = new AppResetService(component.contextProvider.get(),
                    new EncryptedPreferencesManager(component.security.encryptedPreferencesHolderProvider.get()));
            activity.analyticsService = new NoTrackingAnalyticsService();
        });
    }
}
