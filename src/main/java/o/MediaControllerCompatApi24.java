package o;

/**
 * Holds the item callbacks of the marketing lists that o.MarketplaceListeners and
 * o.WalletItemCallbackHolder extend; they name no members of their own.
 */
public interface MediaControllerCompatApi24 {
    interface extraCallback<T> {
    }

    interface ItemCallback<T> {
    }
}
