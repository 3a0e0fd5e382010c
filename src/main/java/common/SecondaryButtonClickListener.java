package common;

import android.view.View;

import ch.melrivel.payment.ui.activities.onboarding.fragments.BaseRegistrationFragment;

/**
 * The secondary (back) button of a registration step: goes back one step.
 */
public final class SecondaryButtonClickListener implements View.OnClickListener {
    private final BaseRegistrationFragment fragment;

    public SecondaryButtonClickListener(BaseRegistrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.goBack();
    }
}
