package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.onboarding.fragments.BaseRegistrationFragment;

/**
 * The primary (next) button of a registration step.
 */
public final class NextClickListener implements View.OnClickListener {
    private final BaseRegistrationFragment fragment;

    public NextClickListener(BaseRegistrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.onNext();
    }
}
