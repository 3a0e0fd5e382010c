/*
 * Click listener for a P2P activation step. On click it hands the action to the enclosing
 * P2PActivationFragment, so the step fragment needs no direct reference to its parent.
 */
package app;

import android.view.View;

import androidx.fragment.app.Fragment;

import ch.melrivel.payment.ui.activities.settings.p2p.P2PActivationFragment;

public final class P2PActivationClickListener implements View.OnClickListener {
    private P2PActivationStepFragment fragment;

    public P2PActivationClickListener(P2PActivationStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment parentFragment = this.fragment.getParentFragment();
        // getParentFragment is null when the step is not nested in another fragment, and
        // instanceof is false for null. In that case, or with any other parent type, the click
        // does nothing.
        if (parentFragment instanceof P2PActivationFragment) {
            ((P2PActivationFragment) parentFragment).onActionClicked();
        }
    }
}
