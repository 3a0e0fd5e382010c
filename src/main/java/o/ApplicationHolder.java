/*
 * Holds the one injected application object for the application scope, so other components can
 * reach it through injection.
 */
package o;

import ch.melrivel.injection.annotation.scope.ApplicationScoped;
import ch.melrivel.payment.MelrivelApplication;

import javax.inject.Inject;

@ApplicationScoped
public final class ApplicationHolder
{
    public MelrivelApplication application;
    
    @Inject
    public ApplicationHolder(final MelrivelApplication application) {
        this.application = application;
    }
}
