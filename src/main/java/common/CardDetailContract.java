/*
 * Splits one loyalty card's detail screen into a passive view and a presenter. The view receives
 * values to display (switch state, card number, validity, logo or its placeholder, loading, alerts
 * and errors) and listeners that hand user changes back. The presenter is given the program and
 * subscription data, answers the card tap and the removal confirmation, and supplies the toolbar
 * title and the header text.
 */
package common;

import android.app.Dialog;
import android.widget.CompoundButton;

import androidx.lifecycle.LifecycleOwner;

import ch.melrivel.scheme.sdk.model.MerchantLoyaltyResponse;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.business.BackendModuleBusinessError;

/**
 * The detail screen of one loyalty card (WalletDetailCardBaseFragment and its two forms).
 */
public interface CardDetailContract {

    interface View {
        void setSwitchChecked(boolean checked);

        void setSwitchListener(CompoundButton.OnCheckedChangeListener listener);

        /**
         * Takes the same listener type as the switch, so a remove toggle reports through
         * OnCheckedChangeListener's boolean.
         */
        void setRemoveListeners(CompoundButton.OnCheckedChangeListener listener);

        void showRemoveConfirmation(String confirmationText);

        void showBusinessError(BackendModuleBusinessError businessError);

        void showAlert(String message);

        void goBack();

        void showDialog(Dialog dialog);

        void showLoading();

        void hideLoading();

        String getHeaderText();

        boolean isEditable();

        void showNavigation();

        void setCardNumber(String cardNumber);

        void setValidThru(String validThru);

        void loadLogo(String logoUrl);

        void showLogoPlaceholder();
    }

    interface Presenter {
        /** The program and the user's subscription to it; the owner scopes the presenter's observers. */
        void init(MerchantLoyaltyResponse loyaltyProgram, MerchantLoyaltyResponse loyaltySubscription, LifecycleOwner owner);

        void attachView(View view);

        String getToolbarTitle();

        String getHeaderText();

        MerchantLoyaltyResponse getLoyaltyProgram();

        MerchantLoyaltyResponse getLoyaltySubscription();

        void onCardClicked();

        void onRemoveConfirmed();
    }
}
