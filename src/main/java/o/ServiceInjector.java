package o;

import android.app.Application;
import android.app.Service;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * Injects a service through the application's injector; the application must implement
 * HasAndroidInjector.
 */
public final class ServiceInjector {
    public static void inject(Service service) {
        Application application = service.getApplication();
        if (application instanceof HasAndroidInjector) {
            AndroidInjector<Object> androidInjector = ((HasAndroidInjector) application).androidInjector();
            // A null injector fails here with the application class in the message rather than as
            // a later NullPointerException.
            dagger.internal.Preconditions.checkNotNull(androidInjector, "%s.androidInjector() returned null", application.getClass());
            androidInjector.inject(service);
            return;
        }
        // Reached for any application that does not implement HasAndroidInjector, so injection never
        // silently skips.
        throw new RuntimeException(String.format("%s does not implement %s", new Object[]{application.getClass().getCanonicalName(), HasAndroidInjector.class.getCanonicalName()}));
    }
}
