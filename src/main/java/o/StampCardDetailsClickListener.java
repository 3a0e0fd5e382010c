/*
 * Click listener that forwards any click to the stamp card details fragment's presenter as an
 * action click, ignoring the clicked view.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.mobilemarketing.details.MarketingStampCardDetailsFragment;

public final class StampCardDetailsClickListener implements View.OnClickListener
{
    private MarketingStampCardDetailsFragment fragment;
    
    public StampCardDetailsClickListener(final MarketingStampCardDetailsFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        this.fragment.stampCardPresenter.onActionClicked();
    }
}
