package o;

import ch.melrivel.payment.datatransfer.cms.responses.CMSContentMessage;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem;

/**
 * The CMS content message of a marketing item. It is built by common.ContentMessageParser
 * (fromMarketingItem), which is not in the build yet (it needs AppLink and the screens it names);
 * until then no content can be read.
 */
public final class MarketingContentParser {
    private MarketingContentParser() {
    }

    public static CMSContentMessage parseContent(MarketingItem marketingItem) {
        throw new IllegalStateException("common.ContentMessageParser is not in the build yet");
    }
}
