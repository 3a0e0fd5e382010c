package o;

/**
 * Holds the item view that the mobile marketing screen's view is (o.MobileMarketingContract.View);
 * it names no members.
 */
public interface ItemListContract {
    interface ItemView {
    }
}
