package o;

/**
 * A row of the bank list (o.LoadingCallbacks.BankItemHandler.setItems); no member is read.
 */
public interface BankListItem {
}
