/*
 * Click listener that forwards each click to the split fragment's presenter, looking the presenter
 * up at click time rather than storing it.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.p2p.fragments.P2PSplitFragment;

public final class SplitFragmentClickListener implements View.OnClickListener {
    private P2PSplitFragment fragment;

    public SplitFragmentClickListener(P2PSplitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // getPresenter() must return a presenter by the time the view is clicked.
        fragment.getPresenter().onSplitClicked();
    }
}
