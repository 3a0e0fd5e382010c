package shared;

import java.io.Serializable;

import o.FinancialAccount;

/**
 * A source of money of the white-label wallet: a bank account or a credit card, one of the user's
 * financial accounts.
 */
public abstract class FundingSource extends FinancialAccount implements Serializable {
    public String title;
}
