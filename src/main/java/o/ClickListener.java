/*
 * Forwards a click on the LSV light card form to the fragment's static onActionClicked handler;
 * the clicked view is not used.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.loadmoney.lsvlight.fragments.LsvLightRegistrationCardFormFragment;

public final class ClickListener implements View.OnClickListener
{
    private LsvLightRegistrationCardFormFragment fragment;
    
    public ClickListener(final LsvLightRegistrationCardFormFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        LsvLightRegistrationCardFormFragment.onActionClicked(this.fragment);
    }
}
