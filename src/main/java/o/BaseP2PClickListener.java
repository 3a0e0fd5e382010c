/*
 * Forwards every click, whichever view it came from, to the static handleClick of the P2P base
 * fragment given at construction.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.p2p.fragments.BaseP2PFragment;

public final class BaseP2PClickListener implements View.OnClickListener {
    private BaseP2PFragment fragment;

    public BaseP2PClickListener(BaseP2PFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View ignore) {
        BaseP2PFragment.handleClick(fragment);
    }
}
