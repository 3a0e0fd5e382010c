/*
 * Fills in the coupon variant of the marketing detail screen. The injected coupon presenter is
 * handed to the base class through getPresenter, so the base lifecycle (attach, start, resume,
 * detach, destroy) goes to it. The view methods here handle the coupon-only controls: the activate
 * button and the inherited bottomTextMask, which are always shown or hidden together; the status
 * switch and its two spacers; and the confirm alert. The presenter can call these methods back
 * once the base onAttach has passed it this fragment.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.details;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.components.ConfirmAlertLayout;

import javax.inject.Inject;

import core.CouponContract;
import o.ContentLayout;
import core.DetailsContract;
import common.CouponDetailsClickListener;

@ContentLayout(R.layout.fragment_details_coupon)
public class MarketingCouponDetailsFragment extends MarketingDetailsFragment implements CouponContract.View {

    @BindView(R.id.activateCouponButton) Button activateCouponButton;
    @BindView(R.id.confirmAlertLayout) ConfirmAlertLayout confirmAlertLayout;
    @BindView(R.id.statusSwitchTopSpacer) View statusSwitchTopSpacer;
    @BindView(R.id.statusSwitch) SwitchCompat switchStatusToggle;
    @BindView(R.id.statusSwitchBottomSpacer) View statusSwitchBottomSpacer;

    /**
     * Must be set before the base onAttach runs, because onAttach calls attachView on whatever
     * getPresenter returns; a null here fails at that call.
     */
    @Inject public CouponContract.Presenter couponPresenter;

    /**
     * Every presenter call in the base class goes through this method, so the coupon presenter
     * receives both the lifecycle calls and the shared view calls.
     */
    @Override
    protected final DetailsContract.Presenter getPresenter() {
        return couponPresenter;
    }

    /**
     * The presenter supplies the title as an int, not as a String.
     */
    @Override
    public int getToolBarTitle() {
        return couponPresenter.getToolbarTitle();
    }

    @Override
    public final void showConfirmAlert() {
        confirmAlertLayout.showWithAnimation();
    }

    @Override
    public final void showActivateButton() {
        activateCouponButton.setVisibility(View.VISIBLE);
        // bottomTextMask is the base class's required view; it follows the button's visibility in
        // both directions.
        bottomTextMask.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideActivateButton() {
        activateCouponButton.setVisibility(View.GONE);
        bottomTextMask.setVisibility(View.GONE);
    }

    @Override
    public final void setSwitchChecked(boolean checked) {
        switchStatusToggle.setChecked(checked);
    }

    @Override
    public final void setSwitchListener(CompoundButton.OnCheckedChangeListener listener) {
        switchStatusToggle.setOnCheckedChangeListener(listener);
    }

    @Override
    public final void setSwitchVisible(boolean visible) {
        statusSwitchTopSpacer.setVisibility(visible ? View.VISIBLE : View.GONE);
        switchStatusToggle.setVisibility(visible ? View.VISIBLE : View.GONE);
        statusSwitchBottomSpacer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setActivateClickListener() {
        // Each call creates a new listener that holds this fragment and replaces any earlier click
        // listener on the button.
        activateCouponButton.setOnClickListener(new CouponDetailsClickListener(this));
    }

    @Override
    public final void setConfirmText(int confirmText) {
        // confirmText is a string resource id resolved through getString; an id with no matching
        // string throws Resources.NotFoundException.
        confirmAlertLayout.setText(getString(confirmText));
    }
}
