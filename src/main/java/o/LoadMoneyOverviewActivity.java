package o;

import android.os.Bundle;

import ch.bcv.melrivel.R;
import ch.melrivel.payment.ui.activities.loadmoney.overview.LoadMoneyOverviewFragment;

/**
 * The load-money overview (the app link "/topUpCredit/overview"): the ways to load the account.
 */
@FragmentScreen(getFragmentClass = LoadMoneyOverviewFragment.class)
public class LoadMoneyOverviewActivity extends ContentFragmentActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setToolbarTitle(R.string.pkapp_aufladen_1_Menu);
    }
}
