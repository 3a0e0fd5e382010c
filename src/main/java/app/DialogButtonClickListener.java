/*
 * Forwards every click to onButtonClicked on the dialog fragment given at construction; the
 * clicked view is ignored.
 */
package app;

import android.view.View;

import ch.melrivel.payment.ui.activities.onboarding.fragments.DefaultMelrivelDialogFragment;

public final class DialogButtonClickListener implements View.OnClickListener {
    private DefaultMelrivelDialogFragment fragment;

    public DialogButtonClickListener(DefaultMelrivelDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.onButtonClicked();
    }
}
