package app;

import android.view.View;

import ch.melrivel.payment.ui.activities.onboarding.fragments.BaseRegistrationFragment;

public final class RegistrationClickListener implements View.OnClickListener {
    private BaseRegistrationFragment fragment;

    public RegistrationClickListener(BaseRegistrationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Every click calls onNext; the clicked view is not used.
     */
    @Override
    public final void onClick(View v) {
        this.fragment.onNext();
    }
}
