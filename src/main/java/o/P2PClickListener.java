/*
 * Forwards each click to BaseP2PFragment.handleClick with the stored fragment, ignoring which View
 * was clicked.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.p2p.fragments.BaseP2PFragment;

public final class P2PClickListener implements View.OnClickListener {
    private BaseP2PFragment fragment;

    public P2PClickListener(BaseP2PFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        BaseP2PFragment.handleClick(fragment);
    }
}
