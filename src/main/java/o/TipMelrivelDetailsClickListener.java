/*
 * Click listener that forwards any click to the tip details fragment's presenter as an action
 * click, ignoring the clicked view.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.mobilemarketing.details.MarketingTipMelrivelDetailsFragment;

public final class TipMelrivelDetailsClickListener implements View.OnClickListener
{
    private MarketingTipMelrivelDetailsFragment fragment;
    
    public TipMelrivelDetailsClickListener(final MarketingTipMelrivelDetailsFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        this.fragment.tipMelrivelPresenter.onActionClicked();
    }
}
