package o;

/**
 * The load-money introduction that LoadMoneyAccountsActivity opens on top of the partner-bank list
 * every time the list is created; closing it returns to the list. The tree holds no intro content,
 * so the host shows the navigation base only.
 */
public class LoadMoneyIntroActivity extends BaseActivity {
}
