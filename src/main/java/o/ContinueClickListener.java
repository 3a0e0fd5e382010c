package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.onboarding.fragments.DefaultMelrivelDialogFragment;

/**
 * The continue button of a Melrivel dialog: tells the listener and closes the dialog.
 */
public final class ContinueClickListener implements View.OnClickListener {
    private final DefaultMelrivelDialogFragment fragment;

    public ContinueClickListener(DefaultMelrivelDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.dismissAsContinue();
    }
}
