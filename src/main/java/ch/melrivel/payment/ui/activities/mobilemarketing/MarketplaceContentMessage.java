/*
 * Wraps a marketplace item, building its message through MessageDataFactory and reading status,
 * validity date and the required stamp total from the marketplace message data. Marketplace
 * messages here carry no current stamp count or external id, so those getters return 0 and null.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing;

import ch.melrivel.scheme.sdk.model.MarketplaceMessageDataFromSAS;
import ch.melrivel.scheme.sdk.model.SASMessageStatus;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketplaceItem;

import util.MessageDataFactory;

import org.joda.time.LocalDate;

public class MarketplaceContentMessage extends MarketingItemAndMessageWrapper {

    private static final long serialVersionUID = 4215754116592795939L;

    @Override
    protected final void loadMessage(final MarketingItem i) {
        // The cast holds because the only constructor takes a MarketplaceItem; the getters below
        // in turn cast message to MarketplaceMessageDataFromSAS.
        this.message = MessageDataFactory.createMarketplaceMessage((MarketplaceItem) i);
    }

    public MarketplaceContentMessage(final MarketplaceItem i) {
        super(i);
    }

    @Override
    public final SASMessageStatus getMessageStatus() {
        return this.message == null ? null : ((MarketplaceMessageDataFromSAS) this.message).messageStatus;
    }

    @Override
    public final LocalDate getMessageValidDate() {
        return this.message == null ? null : ((MarketplaceMessageDataFromSAS) this.message).messageValidDate;
    }

    @Override
    public final int getStampTotalRequired() {
        // A missing message or an unset total reads as 0 rather than throwing.
        return (this.message == null || ((MarketplaceMessageDataFromSAS) this.message).stampTotalRequired == null)
                ? 0 : ((MarketplaceMessageDataFromSAS) this.message).stampTotalRequired.intValue();
    }

    @Override
    public final int getStampCurrent() {
        return 0;
    }

    @Override
    public final String getExternalMessageId() {
        return null;
    }

}
