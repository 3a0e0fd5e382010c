package core;

import android.view.View;

import ch.melrivel.payment.ui.activities.base.contentloading.BaseContentLoaderFragment;

/**
 * Loads a content-loading screen's content again when its retry button is tapped.
 */
public final class RetryClickListener implements View.OnClickListener {
    private final BaseContentLoaderFragment fragment;

    public RetryClickListener(BaseContentLoaderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadContent();
    }
}
