package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.onboarding.fragments.BaseRegistrationFragment;

/**
 * Forwards every click to the fragment's onNext. The clicked view itself is never
 * inspected.
 */
public final class RegistrationClickListener implements View.OnClickListener {
    private BaseRegistrationFragment fragment;

    public RegistrationClickListener(BaseRegistrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onNext();
    }
}
