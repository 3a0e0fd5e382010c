/*
 * Holds the subcomponent that injects FirebaseListenerService, the type declared by
 * BroadcastReceiverInjectorModule, and binds its typed factory as a wildcard
 * AndroidInjector.Factory.
 */
package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.BroadcastReceiverScoped;
import ch.melrivel.payment.business.google.firebase.cloudmessaging.FirebaseListenerService;

import dagger.android.AndroidInjector;

public abstract class BroadcastReceiverInjectorModule_ContributesFirebaseListenerServiceInjector {
    private BroadcastReceiverInjectorModule_ContributesFirebaseListenerServiceInjector() {
    }

    abstract AndroidInjector.Factory<?> bindFactory(FirebaseListenerServiceSubcomponent.Factory builder);

    /**
     * Objects bound with BroadcastReceiverScoped are created once per subcomponent, so once per
     * injected service instance.
     */
    @BroadcastReceiverScoped
    public interface FirebaseListenerServiceSubcomponent extends AndroidInjector<FirebaseListenerService> {

        interface Factory extends AndroidInjector.Factory<FirebaseListenerService> {
        }
    }
}
