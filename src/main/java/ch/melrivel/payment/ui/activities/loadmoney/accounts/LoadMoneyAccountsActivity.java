/*
 * Screen that lists partner banks for topping up credit. onCreate attaches the presenter, fetches
 * loading options from the bank connection service and hands them to the presenter. The presenter
 * calls back showPartnerBanks to fill the list and createBankClickListener for each bank. A click
 * reaches onBankSelected, which stores the bank in the service and opens LSV light registration.
 */
package ch.melrivel.payment.ui.activities.loadmoney.accounts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.PartnerBankAdapter;
import app.PartnerBankListItem;

import butterknife.BindView;

import ch.melrivel.issuing.walletapp.model.LoadingOptionsResponse;
import ch.melrivel.issuing.walletapp.model.PartnerBankResponse;
import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.loadmoney.lsvlight.LsvLightRegistrationActivity;
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity;

import internal.PartnerBankClickListener;

import java.util.List;

import javax.inject.Inject;

import o.BankConnectionService;
import o.ContentLayout;
import o.ImageLoaderFactory;
import o.LoadMoneyAccountsContract;
import o.LoadMoneyIntroActivity;
import o.TrackedScreen;

@ContentLayout(R.layout.activity_load_money_accounts)
public class LoadMoneyAccountsActivity extends NavigationBaseActivity implements LoadMoneyAccountsContract.View, TrackedScreen {

    /**
     * The RecyclerView gets its layout manager, animator and adapter only when showPartnerBanks
     * runs.
     */
    @BindView(R.id.load_money_lv_partner_banks)
    public RecyclerView partnerBanksView;

    @Inject
    public LoadMoneyAccountsContract.Presenter loadMoneyAccountsPresenter;

    @Inject
    public BankConnectionService bankConnectionService;

    @Inject
    public ImageLoaderFactory imageLoaderFactory;

    /**
     * The presenter is attached before loading options are passed to it, so it can call back into
     * this view, such as showPartnerBanks. The intro screen is opened on the first create, on top of
     * this list.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadMoneyAccountsPresenter.attachView(this);
        setToolbarTitle(R.string.pkapp_topUpCreditChooseBank_header);

        // The options are fetched in onCreate, so every recreation, including a rotation, fetches
        // them again.
        LoadingOptionsResponse loadingOptions = bankConnectionService.fetchLoadingOptions();
        loadMoneyAccountsPresenter.showLoadingOptions(loadingOptions);
        if (savedInstanceState == null) {
            startActivity(new Intent(this, LoadMoneyIntroActivity.class));
        }
    }

    @Override
    public final void showPartnerBanks(List<PartnerBankListItem> bankList) {
        // A new adapter and layout manager are made on every call, so a second call replaces the
        // list instead of adding to it.
        PartnerBankAdapter partnerBanksAdapter = new PartnerBankAdapter(bankList, imageLoaderFactory.create(this));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        partnerBanksView.setLayoutManager(mLayoutManager);
        partnerBanksView.setItemAnimator(new DefaultItemAnimator());
        partnerBanksView.setAdapter(partnerBanksAdapter);
    }

    @Override
    public final View.OnClickListener createBankClickListener(final PartnerBankResponse bank) {
        // Each bank gets its own listener, which holds this activity and the bank.
        return new PartnerBankClickListener(this, bank);
    }

    public final void onBankSelected(PartnerBankResponse bank) {
        Intent intent = new Intent(this, LsvLightRegistrationActivity.class);
        // The extra asks the registration screen, which extends NavigationBaseActivity, to force
        // back navigation.
        intent.putExtra("NavigationBaseActivity.intentExtraForceBack", true);
        // The bank is stored in the service before the registration screen starts.
        bankConnectionService.selectBank(bank);
        startActivity(intent);
    }

    @Override
    public final String getScreenPath() {
        // Fixed analytics path reported for this screen.
        return "/topUpCredit/bankOverview";
    }

    public final boolean shouldShowBackButton() {
        // The toolbar always shows a back button on this screen.
        return true;
    }
}
