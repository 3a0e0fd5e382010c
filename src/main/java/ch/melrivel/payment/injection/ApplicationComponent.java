/*
 * Root injector of the app: it injects MelrivelApplication itself.
 */
package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.ApplicationScoped;
import ch.melrivel.payment.MelrivelApplication;

import dagger.android.AndroidInjector;

@ApplicationScoped
public interface ApplicationComponent extends AndroidInjector<MelrivelApplication> {

    /**
     * AndroidInjector.Builder takes the application through seedInstance before build(), so the
     * application instance is available as a binding inside the component.
     */
    abstract class Builder extends AndroidInjector.Builder<MelrivelApplication> {
    }
}
