package o;

/** The item callbacks that o.WalletItemCallbackHolder and o.MarketplaceListeners extend; no members named. */
public interface MediaControllerCompatApi24 {
    interface ItemCallback<T> {
    }

    interface extraCallback<T> {
    }
}
