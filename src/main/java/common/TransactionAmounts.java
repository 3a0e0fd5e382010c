package common;

/**
 * The formatted amounts of a reserved transaction: the amount reserved, the reservation cancelled
 * and what was paid in the end.
 */
public class TransactionAmounts {
    public String amount;
    public String amountPaid;
    public String reservationAmount;
    public String reservationCancelAmount;
    public String reservationCancelResult;
}
