/*
 * Click listener that ignores the clicked view and calls onButtonClick on the
 * DefaultMelrivelDialogFragment given at construction; it holds a strong reference to that
 * fragment.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.onboarding.fragments.DefaultMelrivelDialogFragment;

public final class MelrivelDialogClickListener implements View.OnClickListener {
    private DefaultMelrivelDialogFragment fragment;

    public MelrivelDialogClickListener(DefaultMelrivelDialogFragment defaultMelrivelDialogFragment) {
        this.fragment = defaultMelrivelDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onButtonClick();
    }
}
