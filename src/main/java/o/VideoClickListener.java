/*
 * Click listener that calls onPlayClicked on the fragment given to its constructor for every
 * click, without looking at the clicked view.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.mobilemarketing.details.MarketingDetailsVideoFragment;

public final class VideoClickListener implements View.OnClickListener {
    private MarketingDetailsVideoFragment fragment;

    public VideoClickListener(MarketingDetailsVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onPlayClicked();
    }
}
