/*
 * Forwards a click to the fragment's presenter, cast to the P2P presenter contract, and confirms
 * the send or request.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.p2p.fragments.P2PSendRequestFragment;

import shared.P2PSendRequestContract;

public final class P2PSendRequestClickListener implements View.OnClickListener {
    private P2PSendRequestFragment fragment;

    /**
     * Keeps the fragment rather than its presenter, so the presenter is read at click time.
     */
    public P2PSendRequestClickListener(P2PSendRequestFragment view) {
        this.fragment = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        ((P2PSendRequestContract.P2PPresenter) this.fragment.presenter).onConfirmed();
    }
}
