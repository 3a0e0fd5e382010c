package shared;

import java.io.Serializable;

/**
 * A source of money of the white-label wallet: a bank account or a credit card.
 */
public abstract class FundingSource implements Serializable {
    public String title;
}
