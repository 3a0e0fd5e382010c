/*
 * Forwards every click on the attached view to the fragment's tipCardPresenter through
 * onDetailsClicked. The presenter field is read at click time, so it must be set by then.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.mobilemarketing.details.MarketingTipCardDetailsFragment;

public final class MarketingTipClickListener implements View.OnClickListener{

    private MarketingTipCardDetailsFragment fragment;

    @Override
    public final void onClick(View v) {
        this.fragment.tipCardPresenter.onDetailsClicked();
    }

    public MarketingTipClickListener(MarketingTipCardDetailsFragment fragment){
        this.fragment = fragment;
    }
}
