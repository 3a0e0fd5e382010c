/*
 * Declares one injector contribution, for FirebaseListenerService under BroadcastReceiverScoped;
 * its subcomponent is declared in
 * BroadcastReceiverInjectorModule_ContributesFirebaseListenerServiceInjector.
 */
package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.BroadcastReceiverScoped;
import ch.melrivel.payment.business.google.firebase.cloudmessaging.FirebaseListenerService;

public abstract class BroadcastReceiverInjectorModule {

    @BroadcastReceiverScoped
    public abstract FirebaseListenerService contributesFirebaseListenerServiceInjector();
}
