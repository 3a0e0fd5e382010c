package common;

import android.view.View;

import ch.melrivel.payment.ui.activities.mobilemarketing.details.MarketingDetailsVideoFragment;

/** A tap on the background image of a video details screen plays the video. */
public final class VideoContainerClickListener implements View.OnClickListener {
    private final MarketingDetailsVideoFragment fragment;

    public VideoContainerClickListener(MarketingDetailsVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onContainerClicked();
    }
}
