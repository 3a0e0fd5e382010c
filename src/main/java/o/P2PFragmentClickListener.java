/*
 * Click listener bound to one BaseP2PFragment; each click is forwarded to the fragment's static
 * onViewClicked with that fragment, and the clicked view is not passed on.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.p2p.fragments.BaseP2PFragment;

public final class P2PFragmentClickListener implements View.OnClickListener {
    private BaseP2PFragment fragment;

    public P2PFragmentClickListener(BaseP2PFragment baseP2PFragment) {
        this.fragment = baseP2PFragment;
    }

    @Override
    public final void onClick(View view) {
        BaseP2PFragment.onViewClicked(this.fragment);
    }
}
