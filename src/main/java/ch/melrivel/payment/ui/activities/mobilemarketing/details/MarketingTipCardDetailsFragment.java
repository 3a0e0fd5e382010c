/*
 * Tip card details screen whose presenter wires the activate button and shows or hides it,
 * together with the bottom mask, through showCard and hideCard.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.details;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import ch.melrivel.payment.R;

import javax.inject.Inject;

import core.DetailsContract;
import o.ContentLayout;
import o.ToolbarTitleRes;
import o.MarketingTipClickListener;
import common.TipCardContract;

@ContentLayout(layoutRes = R.layout.fragment_details_tip_card)
@ToolbarTitleRes(R.string.pkapp_home_karten_tipp_1)
public class MarketingTipCardDetailsFragment extends MarketingDetailsFragment implements TipCardContract.View {

    @Inject public TipCardContract.Presenter tipCardPresenter;

    @BindView(R.id.activateCardButton)  Button activateCardButton;

    @Override
    public final void setActivateClickListener() {
        // Each call creates a new listener that replaces any earlier one on the button.
        this.activateCardButton.setOnClickListener(new MarketingTipClickListener(this));
    }

    @Override
    public final void showCard() {
        // Calls on a detached fragment are ignored; the button and mask always change together.
        if (isAdded()) {
            this.activateCardButton.setVisibility(View.VISIBLE);
            this.bottomTextMask.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void hideCard() {
        if (isAdded()) {
            // GONE rather than INVISIBLE, so the button and mask take up no layout space.
            this.activateCardButton.setVisibility(View.GONE);
            this.bottomTextMask.setVisibility(View.GONE);
        }
    }

    @Override
    protected final DetailsContract.Presenter getPresenter() {
        // Supplies tipCardPresenter as this screen's presenter.
        return tipCardPresenter;
    }
}
