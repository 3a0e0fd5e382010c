/*
 * Click listener that forwards a fixed value to the details-selected listener of a funding radio
 * view. The listener is read from the view on each click, not at construction, so a listener set
 * later still receives the value.
 */
package o;

import android.view.View;

import ch.melrivel.payment.sc.ui.helpers.FundingRadioViewBase;

public final class FundingRadioClickListener implements View.OnClickListener {
    private FundingRadioViewBase view;
    private Object value;

    @Override
    public final void onClick(View v) {
        FundingRadioViewBase fundingRadioViewBase = this.view;
        Object object = this.value;
        FundingRadioViewBase.DetailsSelectedListener listener = fundingRadioViewBase.detailsSelectedListener;
        // If no listener is set, the click is ignored without any error.
        if (listener != null) {
            listener.onDetailsSelected(object);
        }
    }

    public FundingRadioClickListener(FundingRadioViewBase view, Object value) {
        this.view = view;
        this.value = value;
    }
}
