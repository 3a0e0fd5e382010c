package ch.melrivel.payment;

import ch.melrivel.injection.annotation.app.BaseApplication;
import ch.melrivel.payment.injection.ApplicationComponent;
import ch.melrivel.payment.injection.component.DaggerApplicationComponent;

import dagger.android.AndroidInjector;

import o.BaseDaggerApplication;

/**
 * The app's Application: builds the application component once, which injects the dispatching
 * injector that activities, fragments, services and receivers are injected through.
 */
@BaseApplication
public class MelrivelApplication extends BaseDaggerApplication {
    private ApplicationComponent component;

    @Override
    public AndroidInjector<MelrivelApplication> applicationInjector() {
        return component()::inject;
    }

    /** The application graph, built on first use. */
    public ApplicationComponent component() {
        if (component == null) {
            component = (ApplicationComponent) DaggerApplicationComponent.builder().create(this);
        }
        return component;
    }
}
