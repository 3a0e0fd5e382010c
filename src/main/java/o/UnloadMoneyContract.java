package o;

import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.business.BackendModuleBusinessError;

import java.math.BigDecimal;
import java.util.List;

/**
 * Unloading money to a bank account: the form screen (SettingsUnloadMoneyActivity) and its
 * presenter, which checks the amount and IBAN and sends the unload order.
 */
public interface UnloadMoneyContract {

    interface UnloadMoneyView {
        void showUnloadSuccess(BigDecimal unloaded);

        void showIbanError(String ibanError);

        void showAmountError(String amountError);

        void clearAmountError();

        void showBusinessError(BackendModuleBusinessError e);

        void setUnloadEnabled(boolean enabled);

        void showIbanSuggestions(List<String> ibanList);

        void resetConfirmation();
    }

    interface UnloadMoneyPresenter {
        void attachView(UnloadMoneyView view);

        /** The IBAN field's text and whether the field's own check found it valid. */
        void validateIban(String iban, boolean valid);

        void onAmountChanged(BigDecimal amount);

        /** The account-ownership confirmation was ticked or cleared. */
        void onUnloadSwitchChanged(boolean confirmed);

        void onUnloadClicked();
    }
}
