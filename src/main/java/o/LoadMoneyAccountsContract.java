package o;

import app.PartnerBankListItem;

import ch.melrivel.issuing.walletapp.model.LoadingOptionsResponse;
import ch.melrivel.issuing.walletapp.model.PartnerBankResponse;

import java.util.List;

/**
 * The partner-bank list of loading money (LoadMoneyAccountsActivity): the presenter turns the
 * loading options into rows, each with the click listener the view builds for its bank.
 */
public interface LoadMoneyAccountsContract {

    interface View {
        void showPartnerBanks(List<PartnerBankListItem> bankList);

        android.view.View.OnClickListener createBankClickListener(PartnerBankResponse bank);
    }

    interface Presenter {
        void attachView(View view);

        void showLoadingOptions(LoadingOptionsResponse loadingOptions);
    }
}
