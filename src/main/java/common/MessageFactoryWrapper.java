package common;

import ch.melrivel.payment.ui.activities.mobilemarketing.MarketingItemAndMessageWrapper;
import ch.melrivel.payment.ui.activities.mobilemarketing.MarketplaceContentMessage;
import ch.melrivel.payment.ui.activities.mobilemarketing.WalletContentMessage;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketplaceItem;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.WalletItem;

import javax.inject.Inject;

/** Wraps the items of a coupon list with their SAS and CMS data. */
public class MessageFactoryWrapper {
    @Inject
    public MessageFactoryWrapper() {
    }

    /** The item's wrapper, or null for an item that is neither a wallet nor a marketplace item. */
    public MarketingItemAndMessageWrapper wrap(MarketingItem item) {
        if (item instanceof WalletItem) {
            return new WalletContentMessage((WalletItem) item);
        }
        if (item instanceof MarketplaceItem) {
            return new MarketplaceContentMessage((MarketplaceItem) item);
        }
        return null;
    }
}
