package o;

import androidx.lifecycle.LifecycleOwner;

import ch.melrivel.payment.ui.components.styleguide.list.ListRowSubLineDescriptionState;

import java.util.UUID;

import common.BaseContract;

/**
 * The load-money overview: the partner bank (LSV) row, the eVoucher row and loading by IBAN.
 */
public interface LoadMoneyOverviewContract {

    /** The screen is a fragment, so it is also the lifecycle owner the content loader attaches. */
    interface View extends LifecycleOwner {
        void showBankConnectionName(String bankConnectionName);

        void showBankConnectionDescription(String bankConnectionDescription,
                ListRowSubLineDescriptionState descriptionState);

        /** The generic "other bank" image, for a connection without a bank logo. */
        void showBankConnectionLogo();

        void showBankLogo(UUID bankId);

        void hideBankLogo();

        void showEVoucher();

        void hideEVoucher();

        void openLoadMoneyAccounts();

        void openLoadMoneyByIban();

        /** Loading by direct debit from the registered bank connection. */
        void openLoadMoneyLsv();

        void openPaymentTypes();

        /** Asked while the LSV connection is still being processed: cancel it or wait. */
        void showLsvProcessingDialog();

        void openEVoucher();

        String getTrackingPath();

        boolean isTrackingEnabled();
    }

    interface Presenter extends BaseContract.BasePresenter {
        void attachView(View view);

        void onLoadMoneyByIbanClicked();

        void onEVoucherClicked();

        void onBankConnectionOptionClicked();

        /** The processing dialog's cancel button: the LSV connection in processing is cancelled. */
        void onLsvCancelClicked();
    }
}
