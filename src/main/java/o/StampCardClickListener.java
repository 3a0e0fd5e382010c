/*
 * Click listener that reports any click on its view to the stamp card presenter of the fragment
 * captured at construction, without inspecting the view.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.mobilemarketing.details.MarketingStampCardDetailsFragment;

public final class StampCardClickListener implements View.OnClickListener {
    private MarketingStampCardDetailsFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.stampCardPresenter.onStampCardClicked();
    }

    public StampCardClickListener(MarketingStampCardDetailsFragment marketingStampCardDetailsFragment) {
        this.fragment = marketingStampCardDetailsFragment;
    }
}
