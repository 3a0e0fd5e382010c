/*
 * Shared base for the loyalty card detail screens, implementing the card detail view contract for
 * the presenter. In onAttach it reads the card from the arguments and initialises the presenter.
 * It attaches itself to the presenter once the view exists. The presenter then drives the switch,
 * remove button, dialogs and loading state through the methods here. Subclasses supply the layout
 * and the field-filling callbacks.
 */
package ch.melrivel.payment.ui.activities.loyaltycards.details;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.business.wallet.Loyalty;
import ch.melrivel.payment.ui.activities.base.BaseActivity;
import ch.melrivel.payment.ui.activities.loyaltycards.LoyaltyCardsActivity;
import ch.melrivel.payment.ui.fragments.BaseFragment;
import ch.melrivel.scheme.sdk.model.MerchantLoyaltyResponse;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.business.BackendModuleBusinessError;

import dagger.Lazy;

import javax.inject.Inject;

import o.AppLog;
import o.WalletCardClickListener;
import o.RemoveConfirmedRunnable;
import common.CardDetailContract;
import common.DialogHelper;

public abstract class WalletDetailCardBaseFragment extends BaseFragment implements CardDetailContract.View {
    /**
     * Bundle key shared with the subclasses' newInstance methods.
     */
    protected static final String ARG_LOYALTY = Loyalty.class.getName();

    @BindView(R.id.removeButton)
    Button removeButton;

    @BindView(R.id.statusSwitch)
    SwitchCompat switchStatusToggle;

    @Inject
    public CardDetailContract.Presenter presenter;

    @Inject
    public Lazy<DialogHelper> dialogHelperLazy;

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        // With no arguments the presenter is never initialised, and later presenter calls run
        // without init.
        final Bundle args = getArguments();
        if (args == null) {
            AppLog.warn("UI", "Arguments were null, this should not have happened");
            return;
        }

        final Loyalty objectToDisplay = (Loyalty) args.getSerializable(ARG_LOYALTY);
        MerchantLoyaltyResponse loyalty = null;
        MerchantLoyaltyResponse subscription = null;
        // A missing card still reaches presenter.init, but with both program and subscription set
        // to null.
        if (objectToDisplay != null) {
            loyalty = objectToDisplay.loyaltyProgram;
            subscription = objectToDisplay.loyaltySubscription;
        }

        presenter.init(loyalty, subscription, this);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after super.onViewCreated, so the views bound by the binding exist before the
        // presenter can call back into this view.
        presenter.attachView(this);
    }

    @Override
    public String getStringToolBarTitle() {
        return presenter.getToolbarTitle();
    }

    @Override
    public final void setSwitchChecked(final boolean checked) {
        switchStatusToggle.setChecked(checked);
    }

    @Override
    public final void setSwitchListener(final CompoundButton.OnCheckedChangeListener listener) {
        switchStatusToggle.setOnCheckedChangeListener(listener);
    }

    /**
     * Shares the switch with setSwitchListener; a switch holds one change listener, so whichever
     * method runs last wins.
     */
    @Override
    public final void setRemoveListeners(final CompoundButton.OnCheckedChangeListener listener) {
        removeButton.setOnClickListener(new WalletCardClickListener(this));
        switchStatusToggle.setOnCheckedChangeListener(listener);
    }

    @Override
    public final void showRemoveConfirmation(final String confirmationText) {
        // The cancel action is an empty lambda. Only the confirm button reaches
        // RemoveConfirmedRunnable, which removes the card.
        dialogHelperLazy.get().showConfirmation(getContext(), getString(R.string.pkapp_Notifications_inapp_systemalert_02_1_header),
                confirmationText,
                getString(R.string.pkapp_Notifications_inapp_systemalert_02_3_btn),
                getString(R.string.pkapp_Notifications_inapp_systemalert_02_4_btn),
                new RemoveConfirmedRunnable(this),
                () -> { });
    }

    @Override
    public final void showBusinessError(final BackendModuleBusinessError businessError) {
        dialogHelperLazy.get().showError(getContext(), businessError);
    }

    @Override
    public final void showAlert(final String message) {
        // Single-button message with no title and no action on the button.
        dialogHelperLazy.get().showMessage(getContext(), null, message, getString(R.string.pkapp_walletLoyaltyDetail_inAppAlertOk), null);
    }

    @Override
    public final void goBack() {
        // Hosts other than LoyaltyCardsActivity are left untouched, so the call does nothing
        // there.
        if (getActivity() instanceof LoyaltyCardsActivity) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public final void showDialog(final Dialog dialog) {
        // If the host is not a BaseActivity, the dialog, loading and hide requests are silently
        // dropped.
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).presentDialog(dialog);
        }
    }

    @Override
    public final void showLoading() {
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    @Override
    public final void hideLoading() {
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    @Override
    public final String getHeaderText() {
        return presenter.getHeaderText();
    }

    @Override
    public final boolean isEditable() {
        // Every card detail screen reports itself as editable.
        return true;
    }

    /**
     * No-op by default; the barcode subclass overrides it.
     */
    @Override
    public void showNavigation() {
    }
}
