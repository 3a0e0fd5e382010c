/*
 * Shopping tip details screen whose only view change is hideContent, which removes the button bar
 * and the bottom mask from the layout.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.details;

import android.view.View;

import butterknife.BindView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.components.buttons.TwoButtons;

import javax.inject.Inject;

import core.DetailsContract;
import o.ContentLayout;
import o.ToolbarTitleRes;
import common.ShoppingTipContract;

@ContentLayout(layoutRes = R.layout.fragment_details_tip_shopping)
@ToolbarTitleRes(R.string.pkapp_home_shopping_tipp_1)
public class MarketingTipShoppingDetailsFragment extends MarketingDetailsFragment implements ShoppingTipContract.View {

    @Inject public ShoppingTipContract.Presenter shoppingTipPresenter;

    @BindView(R.id.continueButtons) TwoButtons continueButtons;

    @Override
    public final void hideContent() {
        // GONE on both the bar and the mask frees their space, and hideButtons also hides the
        // buttons inside the bar.
        this.continueButtons.setVisibility(View.GONE);
        this.bottomTextMask.setVisibility(View.GONE);
        this.continueButtons.hideButtons();
    }

    @Override
    protected final DetailsContract.Presenter getPresenter() {
        // Supplies shoppingTipPresenter as this screen's presenter.
        return shoppingTipPresenter;
    }
}
