/*
 * Click listener that passes the fragment given at construction to
 * AsyncContentLoaderFragment.startNewSession on every click, starting a new session there.
 */
package app;

import android.view.View;

import ch.melrivel.payment.ui.activities.base.contentloading.AsyncContentLoaderFragment;

public final class FragmentClickListener implements View.OnClickListener {
    private AsyncContentLoaderFragment fragment;

    public FragmentClickListener(AsyncContentLoaderFragment asynccontentloaderfragment) {
        fragment = asynccontentloaderfragment;
    }

    @Override
    public final void onClick(View view) {
        AsyncContentLoaderFragment.startNewSession(fragment);
    }
}
