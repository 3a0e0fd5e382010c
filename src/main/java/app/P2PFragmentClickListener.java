/*
 * Click listener that forwards every click to BaseP2PFragment's static handleClick with the
 * fragment it was built with; the clicked view is ignored.
 */
package app;

import android.view.View;

import ch.melrivel.payment.ui.activities.p2p.fragments.BaseP2PFragment;

public final class P2PFragmentClickListener implements View.OnClickListener
{
    private BaseP2PFragment fragment;
    
    @Override
    public final void onClick(final View view) {
        BaseP2PFragment.handleClick(this.fragment);
    }
    
    public P2PFragmentClickListener(final BaseP2PFragment fragment) {
        this.fragment = fragment;
    }
}
