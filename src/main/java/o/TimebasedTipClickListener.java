/*
 * Passes each click on the attached view to the fragment's timebasedTipPresenter.handleClick. The
 * field is read when the click happens, so it must be set by then.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.mobilemarketing.details.MarketingTipTimebasedDetailsFragment;

public final class TimebasedTipClickListener implements View.OnClickListener {

    private MarketingTipTimebasedDetailsFragment fragment;

    public TimebasedTipClickListener(MarketingTipTimebasedDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.timebasedTipPresenter.handleClick();
    }
}
