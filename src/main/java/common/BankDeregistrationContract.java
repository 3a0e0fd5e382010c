package common;

import androidx.lifecycle.LifecycleOwner;

/**
 * Ending the direct-debit (LSV) connection to the partner bank: the screen shows the registered
 * IBAN, which can be locked, and asks before deregistering.
 */
public interface BankDeregistrationContract {

    interface View extends LifecycleOwner {
        void showTitle(String title);

        void close();

        void showDeregistrationConfirmation();

        void showLockedInfo(String iban);

        void showErrorDialog();

        void showIban(String iban);
    }

    interface Presenter extends BaseContract.BasePresenter {
        void attachView(View view);

        void start();

        void onIbanLockClicked();

        void onDeregistrationClicked();

        void onDeregistrationConfirmed();
    }
}
