/*
 * Renders account limits into one vertical container, which is rebuilt from scratch on each
 * showLimits call. The response selects one of three layouts. Strong limits give p2m and p2p
 * sections per day, month and year, then deposit, per-transaction and maximum sections. Weak
 * limits give one period each for p2m, p2p and total, then deposit and per-transaction sections.
 * Otherwise only deposit limits are shown. Each section is a title row followed by rows from
 * addLimitRow, which shows used against maximum with a progress bar, or from addLimitValueRow,
 * which shows one amount without a bar. Null amounts drop rows, and the first two layouts end with
 * a footer when its text is non-empty.
 */
package ch.melrivel.payment.sc.ui.fragments.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.sc.datatransfer.financialaccount.AccountLimitsResponseBody;
import ch.melrivel.payment.ui.activities.base.contentloading.BaseContentLoaderFragment;
import ch.melrivel.payment.ui.components.styleguide.list.SectionTitle;

import java.math.BigDecimal;

import javax.inject.Inject;

import common.BaseContract;

import o.ContentLayout;
import o.DepositLimits;
import o.LimitsContract;
import o.StrongLimits;
import o.WeakLimits;

@ContentLayout(R.layout.fragment_settings_limits)
public class SettingsLimitsFragment extends BaseContentLoaderFragment implements LimitsContract.View {

    @Inject
    public LimitsContract.Presenter limitsPresenter;

    @BindView(R.id.limitsContainer)
    LinearLayout limitsContainer;

    @Override
    public final void onBaseLayoutInflated() {
        limitsPresenter.attachView(this);
    }

    @Override
    public final BaseContract.BasePresenter getPresenter() {
        return limitsPresenter;
    }

    @Override
    public final void showLimits(AccountLimitsResponseBody accountLimitsResponse) {
        // The container is cleared first, so a repeated call replaces the rows instead of
        // appending to them.
        limitsContainer.removeAllViews();

        // strongLimits wins: when it is non-null the weak branch is never reached, even if
        // weakLimits is also set.
        if (hasStrongCustomerLimits(accountLimitsResponse.strongLimits)) {

            // The header appears when any period limit is set, but each row also needs its used
            // amount, so a header can stand without rows.
            StrongLimits p2mLimits = accountLimitsResponse.strongLimits;
            if (hasP2mLimits(p2mLimits)) {
                // inflate with attachToRoot false returns the title view itself, which is then
                // added explicitly. The same pattern repeats for every section.
                SectionTitle p2mTitle = (SectionTitle) getLayoutInflater().inflate(R.layout.item_settings_title, limitsContainer, false);
                p2mTitle.setHeaderDescription(R.string.settings_title_limit_p2m);
                limitsContainer.addView(p2mTitle);

                // Each period falls back to defaultCurrency when its own currency is null;
                // p2mDayCurrency null with defaultCurrency "CHF" prints CHF.
                addLimitRow(
                        R.string.settings_title_limit_today,
                        p2mLimits.p2mDayLimit,
                        p2mLimits.p2mDayUsed,
                        p2mLimits.p2mDayCurrency != null ? p2mLimits.p2mDayCurrency : p2mLimits.defaultCurrency
                );
                addLimitRow(
                        R.string.settings_title_limit_month,
                        p2mLimits.p2mMonthLimit,
                        p2mLimits.p2mMonthUsed,
                        p2mLimits.p2mMonthCurrency != null ? p2mLimits.p2mMonthCurrency : p2mLimits.defaultCurrency
                );
                addLimitRow(
                        R.string.settings_title_limit_year,
                        p2mLimits.p2mYearLimit,
                        p2mLimits.p2mYearUsed,
                        p2mLimits.p2mYearCurrency != null ? p2mLimits.p2mYearCurrency : p2mLimits.defaultCurrency
                );
            }

            StrongLimits p2pLimits = accountLimitsResponse.strongLimits;
            // This is checked independently of p2m, so either section, both or neither can appear.
            if (hasP2pLimits(p2pLimits)) {
                SectionTitle p2pTitle = (SectionTitle) getLayoutInflater().inflate(R.layout.item_settings_title, limitsContainer, false);
                p2pTitle.setHeaderDescription(R.string.settings_title_limit_p2p);
                limitsContainer.addView(p2pTitle);

                addLimitRow(
                        R.string.settings_title_limit_today,
                        p2pLimits.p2pDayLimit,
                        p2pLimits.p2pDayUsed,
                        p2pLimits.p2pDayCurrency != null ? p2pLimits.p2pDayCurrency : p2pLimits.defaultCurrency
                );
                addLimitRow(
                        R.string.settings_title_limit_month,
                        p2pLimits.p2pMonthLimit,
                        p2pLimits.p2pMonthUsed,
                        p2pLimits.p2pMonthCurrency != null ? p2pLimits.p2pMonthCurrency : p2pLimits.defaultCurrency
                );
                addLimitRow(
                        R.string.settings_title_limit_year,
                        p2pLimits.p2pYearLimit,
                        p2pLimits.p2pYearUsed,
                        p2pLimits.p2pYearCurrency != null ? p2pLimits.p2pYearCurrency : p2pLimits.defaultCurrency
                );
            }

            // Kept in a local because the max section below also reads depositMaxLimit;
            // addDepositLimits accepts null.
            DepositLimits depositLimits = accountLimitsResponse.depositLimits;
            addDepositLimits(depositLimits);

            StrongLimits transactionLimitsData = accountLimitsResponse.strongLimits;
            // Shown when either per-transaction limit is set. addLimitValueRow skips a null one,
            // so the section may hold a single row.
            if (transactionLimitsData.p2mTransactionLimit != null || transactionLimitsData.p2pTransactionLimit != null) {
                SectionTitle title = (SectionTitle) getLayoutInflater().inflate(R.layout.item_settings_title, limitsContainer, false);
                title.setHeaderDescription(R.string.settings_title_limit_transactions);
                limitsContainer.addView(title);
                // Per-transaction rows fall back to defaultCurrency in the same way as the period
                // rows.
                addLimitValueRow(
                        R.string.settings_title_limit_p2m,
                        transactionLimitsData.p2mTransactionLimit,
                        transactionLimitsData.p2mTransactionCurrency != null ? transactionLimitsData.p2mTransactionCurrency : transactionLimitsData.defaultCurrency);
                addLimitValueRow(
                        R.string.settings_title_limit_p2p,
                        transactionLimitsData.p2pTransactionLimit,
                        transactionLimitsData.p2pTransactionCurrency != null ? transactionLimitsData.p2pTransactionCurrency : transactionLimitsData.defaultCurrency);
            }

            StrongLimits maxLimitsData = accountLimitsResponse.strongLimits;
            // A deposit maximum alone also opens this section. Its null check must come before
            // depositMaxLimit is read.
            if (hasP2mMaxLimit(maxLimitsData) || hasP2pMaxLimit(maxLimitsData)
                    || (depositLimits != null && depositLimits.depositMaxLimit != null)) {

                SectionTitle title = (SectionTitle) getLayoutInflater().inflate(R.layout.item_settings_title, limitsContainer, false);
                title.setHeaderDescription(R.string.settings_title_limit_max);
                limitsContainer.addView(title);
                // Maximum rows use defaultCurrency only, with no per-category currency field.
                addLimitValueRow(R.string.settings_title_limit_p2m_max, maxLimitsData.p2mMaxLimit, maxLimitsData.defaultCurrency);
                addLimitValueRow(R.string.settings_title_limit_p2p_max, maxLimitsData.p2pMaxLimit, maxLimitsData.defaultCurrency);
                // depositMaxLimit may still be null here, and addLimitValueRow then adds nothing.
                if (depositLimits != null) {
                    addLimitValueRow(R.string.settings_title_limit_deposit_max, depositLimits.depositMaxLimit,
                            depositLimits.depositMaxCurrency);
                }
            }
            // The footer is added last, after all limit sections.
            addFooter();
        } else if (hasWeakCustomerLimits(accountLimitsResponse.weakLimits)) {
            WeakLimits weakLimitsData = accountLimitsResponse.weakLimits;

            // Weak categories have a single period row and use their own currency with no default
            // fallback. The header needs only the limit, while the row also needs the used amount.
            if (weakLimitsData.p2mLimit != null) {
                SectionTitle p2mTitle = (SectionTitle) getLayoutInflater().inflate(R.layout.item_settings_title, limitsContainer, false);
                p2mTitle.setHeaderDescription(R.string.settings_title_limit_p2m);
                limitsContainer.addView(p2mTitle);
                addLimitRow(
                        R.string.settings_title_limit_weak_period,
                        weakLimitsData.p2mLimit,
                        weakLimitsData.p2mUsed,
                        weakLimitsData.p2mCurrency
                );
            }

            if (weakLimitsData.p2pLimit != null) {
                SectionTitle p2mTitle = (SectionTitle) getLayoutInflater().inflate(R.layout.item_settings_title, limitsContainer, false);
                p2mTitle.setHeaderDescription(R.string.settings_title_limit_p2p);
                limitsContainer.addView(p2mTitle);

                addLimitRow(
                        R.string.settings_title_limit_weak_period,
                        weakLimitsData.p2pLimit,
                        weakLimitsData.p2pUsed,
                        weakLimitsData.p2pCurrency
                );
            }

            if (weakLimitsData.totalLimit != null) {
                SectionTitle totalTitle = (SectionTitle) getLayoutInflater().inflate(R.layout.item_settings_title, limitsContainer, false);
                totalTitle.setHeaderDescription(R.string.settings_title_limit_total);
                limitsContainer.addView(totalTitle);
                addLimitRow(
                        R.string.settings_title_limit_weak_period,
                        weakLimitsData.totalLimit,
                        weakLimitsData.totalUsed,
                        weakLimitsData.totalCurrency
                );
            }

            // Deposit limits come after the weak period sections and before the transaction
            // section, matching the strong layout's order.
            addDepositLimits(accountLimitsResponse.depositLimits);

            // Same rule as the strong per-transaction section, but each row uses its own currency
            // without fallback.
            if ((weakLimitsData.p2mTransactionLimit != null || weakLimitsData.p2pTransactionLimit != null)) {
                SectionTitle title = (SectionTitle) getLayoutInflater().inflate(R.layout.item_settings_title, limitsContainer, false);
                title.setHeaderDescription(R.string.settings_title_limit_transactions);
                limitsContainer.addView(title);
                addLimitValueRow(
                        R.string.settings_title_limit_p2m,
                        weakLimitsData.p2mTransactionLimit,
                        weakLimitsData.p2mTransactionCurrency);
                addLimitValueRow(
                        R.string.settings_title_limit_p2p,
                        weakLimitsData.p2pTransactionLimit,
                        weakLimitsData.p2pTransactionCurrency);
            }

            addFooter();
        } else {
            // Neither limits object is present: only the deposit section can appear, and no footer
            // is added.
            addDepositLimits(accountLimitsResponse.depositLimits);
        }
    }

    /**
     * The footer text is read through contextWrapper only to decide visibility. An empty string
     * resource hides the footer; otherwise the same resource id is set on the view.
     */
    private void addFooter() {
        String footerText = contextWrapper.getString(R.string.settings_text_limits_footer);
        if (footerText != null && !footerText.isEmpty()) {
            View footerView = getLayoutInflater().inflate(R.layout.item_limit_footer, limitsContainer, false);
            // Forced left-to-right so text and amounts keep the same order in right-to-left
            // locales.
            footerView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            ((TextView) footerView.findViewById(R.id.limitFooter)).setText(R.string.settings_text_limits_footer);
            limitsContainer.addView(footerView);
        }
    }

    /**
     * Adds the monthly deposit section only when depositLimits and its depositLimit are both
     * non-null. A null depositUsed still adds the title but no row.
     */
    private void addDepositLimits(DepositLimits depositLimits) {
        if (depositLimits != null && depositLimits.depositLimit != null) {
            SectionTitle depositTitle = (SectionTitle) getLayoutInflater().inflate(R.layout.item_settings_title, limitsContainer, false);
            depositTitle.setHeaderDescription(R.string.settings_title_limit_deposit);
            limitsContainer.addView(depositTitle);
            addLimitRow(
                    R.string.settings_title_limit_month,
                    depositLimits.depositLimit,
                    depositLimits.depositUsed,
                    depositLimits.depositCurrency);
        }
    }

    /**
     * Presence alone selects the branch; the object's fields are not inspected here.
     */
    private boolean hasStrongCustomerLimits(StrongLimits limits) {
        return limits != null;
    }

    private boolean hasWeakCustomerLimits(WeakLimits limits) {
        return limits != null;
    }

    /**
     * True when any of the three period limits is set; used amounts and currencies are not
     * considered.
     */
    private boolean hasP2mLimits(StrongLimits limits) {
        return limits.p2mDayLimit != null
                || limits.p2mMonthLimit != null
                || limits.p2mYearLimit != null;
    }

    private boolean hasP2pLimits(StrongLimits limits) {
        return limits.p2pDayLimit != null
                || limits.p2pMonthLimit != null
                || limits.p2pYearLimit != null;
    }

    private boolean hasP2mMaxLimit(StrongLimits limits) {
        return limits.p2mMaxLimit != null;
    }

    private boolean hasP2pMaxLimit(StrongLimits limits) {
        return limits.p2pMaxLimit != null;
    }

    /**
     * Both amounts are required, since the text and the progress bar each need them. The text
     * reads currency, used, slash, currency, maximum: "CHF", 120.50 and 500 give "CHF 120.50/CHF
     * 500".
     */
    private void addLimitRow(int title, BigDecimal maximum, BigDecimal used, String currency) {
        if (maximum == null || used == null) return;

        // toPlainString keeps large or scaled values out of exponent notation; for example, 1E+3
        // prints as 1000.
        String value = String.format(
                "%s %s/%s %s",
                currency,
                used.toPlainString(),
                currency,
                maximum.toPlainString());
        View limitView = getLayoutInflater().inflate(R.layout.item_limit, limitsContainer, false);
        // The same left-to-right rule as the footer applies to label, amount and bar.
        limitView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        TextView labelText = limitView.findViewById(R.id.limitLabel);
        TextView valueText = limitView.findViewById(R.id.limitValue);
        ProgressBar progressBar = limitView.findViewById(R.id.limitProgressbar);

        labelText.setText(title);
        valueText.setText(value);
        // ProgressBar takes ints, so intValue truncates: 120.50 of 500 becomes progress 120 of max
        // 500, and a maximum below 1 gives max 0.
        progressBar.setMax(maximum.intValue());
        progressBar.setProgress(used.intValue());

        limitsContainer.addView(limitView);
    }

    /**
     * Single-amount variant that reuses the item_limit layout. A null maximum adds nothing, and
     * "CHF" with 1000 reads "CHF 1000".
     */
    private void addLimitValueRow(int title, BigDecimal maximum, String currency) {
        if (maximum == null) return;
        String value = String.format(
                "%s %s",
                currency,
                maximum.toPlainString());
        View limitView = getLayoutInflater().inflate(R.layout.item_limit, limitsContainer, false);
        limitView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        TextView labelText = limitView.findViewById(R.id.limitLabel);
        TextView valueText = limitView.findViewById(R.id.limitValue);
        ProgressBar progressBar = limitView.findViewById(R.id.limitProgressbar);

        labelText.setText(title);
        valueText.setText(value);
        // Hidden because there is no used amount to show progress against.
        progressBar.setVisibility(View.GONE);

        limitsContainer.addView(limitView);
    }
}
