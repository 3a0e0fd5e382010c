package o;

/**
 * Holds the dialog host that the loyalty card screen's view is (o.LoyaltyContract.View); it names
 * no members.
 */
public interface DialogContract {
    interface Host {
    }
}
