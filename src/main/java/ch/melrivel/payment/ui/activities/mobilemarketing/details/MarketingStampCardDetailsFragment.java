/*
 * Stamp card details screen that carries out StampCardContract.View calls from stampCardPresenter,
 * switching between a primary and a secondary button state, a delete confirmation and a success
 * banner. The TwoButtons bar and the base class's bottomTextMask are shown and hidden together.
 * The presenter installs button listeners through setPrimaryButtonListener and
 * setSecondaryButtonListener. close removes this screen by popping the host's back stack.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.details;

import android.view.View;

import butterknife.BindView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.base.BaseActivity;
import ch.melrivel.payment.ui.components.ConfirmAlertLayout;
import ch.melrivel.payment.ui.components.buttons.TwoButtons;

import dagger.Lazy;

import javax.inject.Inject;

import o.StampCardRunnable;
import core.DetailsContract;
import common.DialogHelper;
import common.StampCardContract;
import common.StampCardDeleteListener;
import o.StampCardDetailsClickListener;
import o.StampCardClickListener;
import o.ContentLayout;
import o.ToolbarTitleRes;

@ContentLayout(layoutRes = R.layout.fragment_details_stampcard)
@ToolbarTitleRes(R.string.pkapp_stampcardDetail_header)
public class MarketingStampCardDetailsFragment extends MarketingDetailsFragment implements StampCardContract.View {

    /**
     * Lazy delays creating the DialogHelper until the first delete dialog, and get returns that
     * same instance afterwards.
     */
    @Inject public Lazy<DialogHelper> dialogHelperLazy;

    @Inject public StampCardContract.Presenter stampCardPresenter;

    @BindView(R.id.continueButtons)     TwoButtons continueButtons;
    @BindView(R.id.confirmAlertLayout)  ConfirmAlertLayout confirmAlertLayout;

    @Override
    public final void showDeleteDialog() {
        // The title, message, delete label and back label come in that order, followed by the two
        // callbacks, each given this fragment.
        dialogHelperLazy.get().showConfirmDialog(
                getContext(),
                getString(R.string.pkapp_portemonnaie_detail_stempel_0_6_02_alert_title),
                getString(R.string.pkapp_portemonnaie_detail_stempel_0_6_02_alert_text),
                getString(R.string.pkapp_portemonnaie_detail_stempel_0_6_02_alert_button_delete),
                getString(R.string.pkapp_portemonnaie_detail_stempel_0_6_02_alert_button_back),
                new StampCardDeleteListener(this),
                new StampCardRunnable(this));
    }

    @Override
    public final void setPrimaryEnabled(boolean isEnabled) {
        this.continueButtons.getBtnPrimary().setEnabled(isEnabled);
    }

    @Override
    public final void setSecondaryEnabled(boolean isEnabled) {
        this.continueButtons.getBtnSecondary().setEnabled(isEnabled);
    }

    @Override
    public final void close() {
        // A detached fragment has no activity, so nothing is popped; the host must be a
        // BaseActivity or the cast throws.
        if (isAdded()) {
            ((BaseActivity) getActivity()).getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public final void showConfirmAlert() {
        this.confirmAlertLayout.showWithAnimation();
    }

    @Override
    public final void setPrimaryButtonListener() {
        // Each call creates a new listener that replaces any earlier one on the button.
        this.continueButtons.getBtnPrimary().setOnClickListener(new StampCardDetailsClickListener(this));
    }

    @Override
    public final void setSecondaryButtonListener() {
        this.continueButtons.getBtnSecondary().setOnClickListener(new StampCardClickListener(this));
    }

    @Override
    public final void hideButtons() {
        this.continueButtons.hideButtons();
        // The mask follows the buttons: it is GONE here and VISIBLE in both show states.
        this.bottomTextMask.setVisibility(View.GONE);
    }

    @Override
    public final void showPrimaryState() {
        this.continueButtons.showPrimaryButton();
        this.bottomTextMask.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showSecondaryState() {
        // The primary button is hidden first so that only the secondary button is visible in this
        // state.
        this.continueButtons.hidePrimaryButton();
        this.continueButtons.showSecondaryButton();
        this.bottomTextMask.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showSuccessMessage() {
        // Only sets the banner text; showConfirmAlert is what animates the banner into view.
        this.confirmAlertLayout.setText(getString(R.string.pkapp_stampcardDetailActivated_banner_successFeedback));
    }

    @Override
    protected final DetailsContract.Presenter getPresenter() {
        // Supplies stampCardPresenter wherever this fragment's presenter is requested.
        return stampCardPresenter;
    }
}
