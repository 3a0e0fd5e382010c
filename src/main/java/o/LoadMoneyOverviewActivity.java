package o;

import android.os.Bundle;

import ch.bcv.melrivel.R;

/**
 * The load-money overview (the app link "/topUpCredit/overview"): the ways to load the account.
 * Its content, LoadMoneyOverviewFragment, is named here (@FragmentScreen) once it is in the build.
 */
public class LoadMoneyOverviewActivity extends ContentFragmentActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setToolbarTitle(R.string.pkapp_aufladen_1_Menu);
    }
}
