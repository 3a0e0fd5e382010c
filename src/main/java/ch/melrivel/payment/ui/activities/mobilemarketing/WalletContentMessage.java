/*
 * Wraps a wallet item, building its message through MessageDataFactory and reading status,
 * validity date, external id and both stamp counts from the wallet message data. Each getter
 * returns null or 0 when message is null, and the stamp getters also return 0 when the count
 * itself is unset.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing;

import ch.melrivel.scheme.sdk.model.SASMessageStatus;
import ch.melrivel.scheme.sdk.model.WalletMessageDataFromSAS;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.WalletItem;

import util.MessageDataFactory;

import org.joda.time.LocalDate;

public class WalletContentMessage extends MarketingItemAndMessageWrapper {

    private static final long serialVersionUID = -534836639375211603L;

    @Override
    protected final void loadMessage(final MarketingItem i) {
        // The cast holds because the only constructor takes a WalletItem; every getter below casts
        // message back to WalletMessageDataFromSAS.
        this.message = MessageDataFactory.createWalletMessage((WalletItem) i);
    }

    public WalletContentMessage(final WalletItem i) {
        super(i);
    }

    @Override
    public final SASMessageStatus getMessageStatus() {
        return this.message == null ? null : ((WalletMessageDataFromSAS) this.message).messageStatus;
    }

    @Override
    public final LocalDate getMessageValidDate() {
        return this.message == null ? null : ((WalletMessageDataFromSAS) this.message).messageValidDate;
    }

    @Override
    public final String getExternalMessageId() {
        return this.message == null ? null : ((WalletMessageDataFromSAS) this.message).externalMessageId;
    }

    @Override
    public final int getStampCurrent() {
        // With stampCurrent 3 and stampTotalRequired 10 the two stamp getters give 3 and 10; an
        // unset count gives 0 rather than throwing.
        return (this.message == null || ((WalletMessageDataFromSAS) this.message).stampCurrent == null)
                ? 0 : ((WalletMessageDataFromSAS) this.message).stampCurrent.intValue();
    }

    @Override
    public final int getStampTotalRequired() {
        return (this.message == null || ((WalletMessageDataFromSAS) this.message).stampTotalRequired == null)
                ? 0 : ((WalletMessageDataFromSAS) this.message).stampTotalRequired.intValue();
    }

}
