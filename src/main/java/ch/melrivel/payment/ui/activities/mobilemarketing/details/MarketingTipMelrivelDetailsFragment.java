/*
 * Video details screen for a tip that adds a TwoButtons bar, error dialogs and tip navigation to
 * the video behaviour it inherits. tipMelrivelPresenter is returned by both getDetailsPresenter
 * and getPresenter, so the details calls and the video calls reach the same object. Button titles
 * come from the presenter, and opening a tip is handed to the hosting context.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.details;

import android.view.View;

import butterknife.BindView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.components.buttons.TwoButtons;

import dagger.Lazy;

import javax.inject.Inject;

import o.ContentLayout;
import o.ToolbarTitleRes;
import common.DialogHelper;
import common.TipHost;
import common.MelrivelTipContract;
import o.TipMelrivelDetailsClickListener;
import common.VideoDetailsContract;
import core.DetailsContract;

@ContentLayout(layoutRes = R.layout.fragment_details_tip_melrivel)
@ToolbarTitleRes(R.string.pkapp_melrivelTipDetail_header)
public class MarketingTipMelrivelDetailsFragment extends MarketingDetailsVideoFragment implements MelrivelTipContract.View {

    @Inject public MelrivelTipContract.Presenter tipMelrivelPresenter;
    @Inject public Lazy<DialogHelper> dialogHelperLazy;

    @BindView(R.id.continueButtons)  TwoButtons continueButtons;

    @Override
    public final void onSkipPrevious() {
        // Hides the bar, the mask and the buttons inside the bar, so nothing from the bar stays on
        // screen.
        this.continueButtons.setVisibility(View.GONE);
        this.bottomTextMask.setVisibility(View.GONE);
        this.continueButtons.hideButtons();
    }

    @Override
    public final void showPrimaryButton(String title) {
        // The bar is made visible before its button, because a button inside a GONE bar is not
        // drawn.
        this.continueButtons.setVisibility(View.VISIBLE);
        this.continueButtons.showPrimaryButton();
        this.continueButtons.getBtnPrimary().setText(title);
        this.bottomTextMask.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showSecondaryButton(String title) {
        this.continueButtons.setVisibility(View.VISIBLE);
        this.continueButtons.showSecondaryButton();
        this.continueButtons.getBtnSecondary().setText(title);
        this.bottomTextMask.setVisibility(View.VISIBLE);
    }

    @Override
    public final void setPrimaryClickListener() {
        // The secondary button uses a class with the same simple name from another package, so the
        // two listeners are different types.
        this.continueButtons.getBtnPrimary().setOnClickListener(new TipMelrivelDetailsClickListener(this));
    }

    @Override
    public final void setSecondaryClickListener() {
        this.continueButtons.getBtnSecondary().setOnClickListener(new common.TipMelrivelDetailsClickListener(this));
    }

    @Override
    public final void showBackground() {
        // Uses the container bound by the inherited video binding.
        this.layoutBackgroundImageContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void openTip(String tipId) {
        // Does nothing unless the hosting context implements TipHost.Listener; a detached fragment
        // has a null context, which fails the check.
        if (getContext() instanceof TipHost.Listener) {
            ((TipHost.Listener) getContext()).showTip(tipId);
        }
    }

    @Override
    public final void showError(Throwable throwable) {
        dialogHelperLazy.get().showError(getContext(), throwable);
    }

    @Override
    protected final DetailsContract.Presenter getDetailsPresenter() {
        // Both overrides return tipMelrivelPresenter, so the base class's detailVideoPresenter is
        // bypassed on this screen.
        return tipMelrivelPresenter;
    }

    @Override
    protected final VideoDetailsContract.Presenter getPresenter() {
        return tipMelrivelPresenter;
    }
}
