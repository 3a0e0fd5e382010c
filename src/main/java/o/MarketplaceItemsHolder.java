/*
 * Holds two in-memory item stores, one for marketplace items and one for wallet items, both
 * created when the holder is constructed.
 */
package o;

import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketplaceItem;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.WalletItem;

public final class MarketplaceItemsHolder {

    public ItemStore<MarketplaceItem> marketplaceItems = new MemoryItemStore<>();
    public ItemStore<WalletItem> walletItems = new MemoryItemStore<>();

}
