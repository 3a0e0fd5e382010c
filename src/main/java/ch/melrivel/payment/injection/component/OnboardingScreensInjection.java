package ch.melrivel.payment.injection.component;

import ch.melrivel.payment.ui.activities.onboarding.location.RegistrationLocationActivity;
import ch.melrivel.payment.ui.activities.registration.RegistrationActivity;

import common.LocationPermissionHandler;

import dagger.android.AndroidInjector;

import java.util.Map;

import javax.inject.Provider;

import o.ContextProvider;
import o.LocationSettingsChecker;

/**
 * The injectors of the onboarding screens on BaseActivity (registration, the location step): each
 * screen gets what BaseActivity asks for, then its own fields. Not bound yet: registration's
 * permission checker, dial helper, analytics and lock manager (no implementation in the tree; only
 * the lock setup step, which has no screen, reads the lock manager); those fields stay unset.
 */
final class OnboardingScreensInjection {
    private OnboardingScreensInjection() {
    }

    static void addInjectorFactories(DaggerApplicationComponent component,
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        factories.put(RegistrationActivity.class, () -> (AndroidInjector.Factory<RegistrationActivity>) instance -> activity -> {
            BaseActivityInjection.inject(component, activity);
            activity.viewModelFactory = component.onboarding.registrationViewModelFactoryProvider.get();
        });
        factories.put(RegistrationLocationActivity.class, () -> (AndroidInjector.Factory<RegistrationLocationActivity>) instance -> activity -> {
            BaseActivityInjection.inject(component, activity);
            activity.locationServiceHelper = new LocationSettingsChecker(new ContextProvider(component.contextProvider.get()));
            activity.permissionHandlerLocation = new LocationPermissionHandler();
        });
    }
}
