package ch.melrivel.payment.injection.component;

import ch.melrivel.payment.ui.activities.onboarding.location.RegistrationLocationActivity;

import common.LocationPermissionHandler;

import dagger.android.AndroidInjector;

import java.util.Map;

import javax.inject.Provider;

import o.ContextProvider;
import o.LocationSettingsChecker;

/**
 * The injectors of the onboarding screens on BaseActivity (the location step): each screen gets
 * what BaseActivity asks for, then its own fields. OnboardingBindings adds them once the
 * BaseActivity cycle is in the build.
 */
final class OnboardingScreensInjection {
    private OnboardingScreensInjection() {
    }

    static void addInjectorFactories(DaggerApplicationComponent component,
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        factories.put(RegistrationLocationActivity.class, () -> (AndroidInjector.Factory<RegistrationLocationActivity>) instance -> activity -> {
            BaseActivityInjection.inject(component, activity);
            activity.locationServiceHelper = new LocationSettingsChecker(new ContextProvider(component.contextProvider.get()));
            activity.permissionHandlerLocation = new LocationPermissionHandler();
        });
    }
}
