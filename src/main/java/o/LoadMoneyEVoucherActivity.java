package o;

/**
 * The eVoucher way of loading money, opened from the load-money overview's "loadMoneyEvoucher" row
 * (shown only when the presenter offers eVouchers). The tree holds no eVoucher screen content, so the
 * host shows the navigation base only.
 */
public class LoadMoneyEVoucherActivity extends BaseActivity {
}
