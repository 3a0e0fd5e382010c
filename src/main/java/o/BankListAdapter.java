package o;

/**
 * Holds the item handler of the bank list that o.LoadingCallbacks.BankItemHandler extends; it names
 * no members of its own.
 */
public interface BankListAdapter {
    interface ItemHandler {
    }
}
