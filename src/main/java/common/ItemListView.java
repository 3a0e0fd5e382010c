package common;

/**
 * A view showing a list of items of one type (common.MarketplaceActions.MarketplaceCallback); the tree
 * names no members.
 */
public interface ItemListView<T> {
}
