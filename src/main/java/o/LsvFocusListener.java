/*
 * Focus listener that passes every focus change, with its hasFocus flag, to the static
 * onEmailFocusChanged handler of the registration fragment it was built with. The View whose focus
 * changed is ignored.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.loadmoney.lsvlight.fragments.LsvLightRegistrationPersonalDetailsFragment;

public final class LsvFocusListener implements View.OnFocusChangeListener {
    private LsvLightRegistrationPersonalDetailsFragment fragment;

    public LsvFocusListener(LsvLightRegistrationPersonalDetailsFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        LsvLightRegistrationPersonalDetailsFragment.onEmailFocusChanged(this.fragment, hasFocus);
    }
}
