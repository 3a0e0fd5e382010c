package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.mobilemarketing.details.MarketingDetailsVideoFragment;

/**
 * Forwards a view click to the video fragment's container handler; holds a strong reference to
 * that fragment.
 */
public final class VideoFragmentClickListener implements View.OnClickListener {
    private MarketingDetailsVideoFragment fragment;

    public VideoFragmentClickListener(MarketingDetailsVideoFragment marketingDetailsVideoFragment) {
        this.fragment = marketingDetailsVideoFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onContainerClicked();
    }
}
