/*
 * Keeps track of which authentication flow the registration is following, and turns that flow into
 * the ordered list of registration screens the base navigator walks through. The flow starts as
 * the card reader flow. On save, it is written into the Bundle after the base state. On restore,
 * it is read back before the base state.
 */
package o;

import android.os.Bundle;

import ch.melrivel.injection.annotation.scope.ApplicationScoped;
import ch.melrivel.payment.sc.business.registration.navigation.PostfinanceAuthenticationFlow;
import ch.melrivel.payment.sc.ui.fragments.registration.AuthenticationSelectionFragment;
import ch.melrivel.payment.sc.ui.fragments.registration.OAuthCustomAppSwitchFragment;
import ch.melrivel.payment.sc.ui.fragments.registration.RegistrationFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import common.RegistrationNavigator;

@ApplicationScoped
public final class AuthenticationFlowState extends RegistrationNavigator
{
    public PostfinanceAuthenticationFlow authenticationFlow;
    
    @Inject
    public AuthenticationFlowState() {
        this.authenticationFlow = PostfinanceAuthenticationFlow.CARD_READER_FLOW;
    }
    
    @Override
    protected List<Class<? extends RegistrationFragment>> resultSteps() {
        // The card reader flow gives three steps: selection, card id and card reader
        // authentication. Every other flow value falls through to the two-step selection and
        // app-switch list.
        if (this.authenticationFlow.equals(PostfinanceAuthenticationFlow.CARD_READER_FLOW)) {
            return new ArrayList<Class<? extends RegistrationFragment>>(Arrays.asList(AuthenticationSelectionFragment.class, CardIdFragment.class, CardReaderAuthFragment.class));
        }
        return new ArrayList<Class<? extends RegistrationFragment>>(Arrays.asList(AuthenticationSelectionFragment.class, OAuthCustomAppSwitchFragment.class));
    }
    
    @Override
    public void restoreState(final Bundle bundle) {
        // A null bundle, or one without the key, keeps the current flow, so a fresh start stays on
        // the card reader default.
        if (bundle != null && bundle.containsKey("PF_AUTH_FLOW")) {
            this.authenticationFlow = (PostfinanceAuthenticationFlow)bundle.getSerializable("PF_AUTH_FLOW");
        }
        super.restoreState(bundle);
    }
    
    @Override
    public void saveState(final Bundle bundle) {
        super.saveState(bundle);
        bundle.putSerializable("PF_AUTH_FLOW", this.authenticationFlow);
    }
}
