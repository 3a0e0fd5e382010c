package common;

import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem;

/** Renders a marketing item into the row it is bound to. */
public interface MarketingItemHandler {
    void handle(MarketingItem item);
}
