/*
 * Turns any click on its view into a button press on the presenter of the details fragment given
 * at construction.
 */
package common;

import android.view.View;

import ch.melrivel.payment.ui.activities.mobilemarketing.details.MarketingTipMelrivelDetailsFragment;

public final class TipMelrivelDetailsClickListener implements View.OnClickListener {
    private MarketingTipMelrivelDetailsFragment fragment;

    public TipMelrivelDetailsClickListener(MarketingTipMelrivelDetailsFragment marketingTipMelrivelDetailsFragment) {
        this.fragment = marketingTipMelrivelDetailsFragment;
    }

    /**
     * The presenter field is read at click time, so a presenter set after construction is used;
     * the clicked view itself is ignored.
     */
    @Override
    public final void onClick(View view) {
        this.fragment.tipMelrivelPresenter.onButtonClicked();
    }
}
