/*
 * Forwards every click on its view to the static handleClick of the registration card form
 * fragment it was built with, ignoring which View was clicked.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.loadmoney.lsvlight.fragments.LsvLightRegistrationCardFormFragment;

public final class LsvRegistrationClickListener implements View.OnClickListener {
    private LsvLightRegistrationCardFormFragment fragment;
    public LsvRegistrationClickListener(LsvLightRegistrationCardFormFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View v) {
        LsvLightRegistrationCardFormFragment.handleClick(fragment);
    }
}
