/*
 * Application-scoped holder for a signing result, a flag and an optional getDrawerToggleDelegate,
 * with one instance per application scope.
 */
package o;

import ch.melrivel.injection.annotation.scope.ApplicationScoped;
import ch.melrivel.payment.sc.business.services.registration.SigningServiceResult;

import javax.inject.Inject;

@ApplicationScoped
public final class onPrepareListView {
    SigningServiceResult onNavigationEvent;
    boolean onMessageChannelReady = false;

    public getDrawerToggleDelegate extraCallback;

    @Inject
    public onPrepareListView() {
    }

    /**
     * Forwards to the delegate's asBinder() when one is set. With no delegate it records FAILURE
     * as the signing result instead.
     */
    final void ICustomTabsCallback() {
        boolean z = true;
        if (this.extraCallback == null) {
            z = false;
        }
        if (z) {
            this.extraCallback.asBinder();
        } else {
            this.onNavigationEvent = SigningServiceResult.FAILURE;
        }
    }
}
