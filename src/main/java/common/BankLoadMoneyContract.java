package common;

import androidx.lifecycle.LifecycleOwner;

import java.util.UUID;

/**
 * Loading money from the partner bank by direct debit (LSV): the amount form, the bank's banner,
 * and the result screens the load ends on.
 */
public interface BankLoadMoneyContract {

    interface View extends LifecycleOwner, ScreenView {
        void close();

        void showTitle(String title);

        String getAmount();

        void setAmount(String amount);

        void showSuccess(String validUntil);

        void showPartialSuccess();

        void showAmountError(String text);

        void clearAmountError();

        void openDeregistration();

        void showLoadingDialog();

        void disableLoadButton();

        void showBankBanner(UUID bankId);

        void hideBankBanner();

        void showTimeoutWarning();

        void hidePrefinancedMessage();

        void showPrefinancedMessage(String message);

        /** The analytics path of the screen, reported when it resumes. */
        String getScreenName();
    }

    interface Presenter extends BaseContract.BasePresenter {
        void attachView(View view);

        /** The amount field's text after it was formatted. */
        void onAmountChanged(String amount);

        /** Whether the text is an amount that can be loaded. */
        boolean isValidAmount(String amount);

        void onLoadClicked();

        void onDeregistrationScreenClicked();

        String getScreenName();
    }
}
