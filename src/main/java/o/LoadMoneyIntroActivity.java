package o;

import android.os.Bundle;

import ch.melrivel.payment.R;

/**
 * The load-money introduction that LoadMoneyAccountsActivity opens on top of the partner-bank list
 * every time the list is created; its back arrow closes it and returns to the list.
 */
@ContentLayout(R.layout.activity_load_money_intro)
public class LoadMoneyIntroActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.pkapp_aufladen_1_Menu);
    }
}
