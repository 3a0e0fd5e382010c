/*
 * Passes each focus change of a view to the static
 * LsvLightRegistrationPersonalDetailsFragment.onPersonalDetailsFocusChanged, with the fragment
 * captured at construction. Only hasFocus is forwarded, not the view.
 */
package app;

import android.view.View;

import ch.melrivel.payment.ui.activities.loadmoney.lsvlight.fragments.LsvLightRegistrationPersonalDetailsFragment;

public final class PersonalDetailsFocusListener implements View.OnFocusChangeListener {
    private LsvLightRegistrationPersonalDetailsFragment fragment;

    public PersonalDetailsFocusListener(LsvLightRegistrationPersonalDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        LsvLightRegistrationPersonalDetailsFragment.onPersonalDetailsFocusChanged(this.fragment, hasFocus);
    }
}
