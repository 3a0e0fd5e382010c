package o;

import ch.melrivel.payment.ui.activities.loadmoney.load.BankLoadMoneyFragment;

/**
 * Loading money from the registered bank account by direct debit (the app link "/topUpCredit/lsv").
 */
@FragmentScreen(getFragmentClass = BankLoadMoneyFragment.class)
public class LoadMoneyLsvActivity extends ContentFragmentActivity {
}
