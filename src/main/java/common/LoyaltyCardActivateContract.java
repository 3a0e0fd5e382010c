/*
 * Pairs the loyalty-card activation screen's view with its presenter. The view reports lifecycle
 * steps and each change to the card number, valid-thru date, PIN and security code. The presenter
 * answers through the view's hints, errors, enabled state, progress, dialogs, scanner, links and
 * the way back to the loyalty cards. Both sides expose a screen name.
 */
package common;

import android.app.Dialog;
import android.text.InputFilter;

import ch.melrivel.payment.business.wallet.Loyalty;

/**
 * The screen that activates one loyalty card: the presenter sets up the inputs from the card's
 * program and checks what is typed; the view only shows and forwards.
 */
public interface LoyaltyCardActivateContract {

    /**
     * Only this side takes Android types, a Dialog and input filters; the presenter's methods take
     * plain strings, flags, the card and the view.
     */
    interface View {
        void setCardNumberHint(String hint);

        void initCardNumberInput(boolean isCardNumberEditable);

        void setCardNumberError(String error);

        void clearCardNumberError();

        void initValidThruWatcher();

        void showValidThruHint(String hint);

        void setValidThruError(String error);

        void setValidThruText(String text);

        void moveValidThruCursor();

        void showCardNumberInput();

        void setActivateEnabled(boolean enabled);

        void showDialog(Dialog dialog);

        void showProgress();

        void hideProgress();

        void setPinVisible(boolean isVisible);

        void setPinHint(String text);

        void setPinInputType(int inputType);

        void setPinFilters(InputFilter[] filters);

        void initPinValidation();

        void initPinInput();

        void showScanInput(String scanText);

        /**
         * Receives the whole card, whereas onCardScanned on the presenter side takes only a card
         * number string.
         */
        void openScanner(Loyalty loyalty);

        void setScanText(CharSequence cardText);

        void showErrorDialog(int textResource);

        void setDescriptionText(String descriptionText);

        void setTitleText(String titleText);

        void showPermissionRationale();

        void showUrl(String text, String url);

        void openUrl(String url);

        void navigateToLoyaltyCards();

        String getScreenName();

        boolean isTrackingEnabled();
    }

    interface Presenter {
        /**
         * The only presenter call that carries the card; no other presenter method in this
         * contract takes one.
         */
        void attachView(Loyalty loyalty, View view);

        void onResume();

        void onPause();

        void onDestroy();

        void onCardNumberChanged(String cardNumber);

        void onValidThruChanged(String validThru);

        void onPinChanged(String pin);

        void onSecurityCodeChanged(String securityCode);

        void onPinIconClicked();

        void onPinFocusChanged(boolean hasFocus);

        void onScanClicked();

        void onCardScanned(String cardNumber);

        void onErrorDialogClosed();

        void onActivateClicked();

        void handleEventStarted();

        void handleEventFinished();

        String getScreenName();
    }
}
