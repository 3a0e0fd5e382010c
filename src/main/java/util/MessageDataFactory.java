package util;

import ch.melrivel.scheme.sdk.model.MarketplaceMessageDataFromSAS;
import ch.melrivel.scheme.sdk.model.WalletMessageDataFromSAS;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketplaceItem;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.WalletItem;

import o.GsonProvider;

/** Reads the SAS message data a marketing item carries (its original SAS JSON). */
public final class MessageDataFactory {
    private MessageDataFactory() {
    }

    /** The wallet item's SAS data, or null when it carries none. */
    public static WalletMessageDataFromSAS createWalletMessage(WalletItem item) {
        String json = item.getOriginalSASMessage();
        return json == null ? null : GsonProvider.INSTANCE.get().fromJson(json, WalletMessageDataFromSAS.class);
    }

    /** The marketplace item's SAS data, or null when it carries none. */
    public static MarketplaceMessageDataFromSAS createMarketplaceMessage(MarketplaceItem item) {
        String json = item.getOriginalSASMessage();
        return json == null ? null : GsonProvider.INSTANCE.get().fromJson(json, MarketplaceMessageDataFromSAS.class);
    }
}
