/*
 * Forwards a click on whatever view it is attached to into the static selectAuthenticationMethod
 * call of AuthenticationSelectionFragment, passing the fragment instance supplied at construction.
 */
package internal;

import android.view.View;

import ch.melrivel.payment.sc.ui.fragments.registration.AuthenticationSelectionFragment;

public final class AuthenticationSelectionClickListener implements View.OnClickListener {
    private AuthenticationSelectionFragment fragment;

    public AuthenticationSelectionClickListener(AuthenticationSelectionFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AuthenticationSelectionFragment.selectAuthenticationMethod(this.fragment);
    }
}
