/*
 * Forwards a checkbox change on the LSV light conditions screen to the fragment's static handler.
 * Only the new checked state is passed, and the button itself is ignored.
 */
package o;

import android.widget.CompoundButton;

import ch.melrivel.payment.ui.activities.loadmoney.lsvlight.fragments.LsvLightRegistrationConditionsFragment;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener
{
    private LsvLightRegistrationConditionsFragment fragment;
    
    public CheckedChangeListener(final LsvLightRegistrationConditionsFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        LsvLightRegistrationConditionsFragment.onConditionsCheckedChanged(this.fragment, b);
    }
}
