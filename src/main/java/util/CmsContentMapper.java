package util;

import ch.melrivel.payment.datatransfer.cms.responses.CMSContentMessage;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem;

import o.GsonProvider;

/** Reads the CMS content a marketing item carries (its original CMS JSON). */
public final class CmsContentMapper {
    private CmsContentMapper() {
    }

    /** The item's CMS content, or null when it carries none. */
    public static CMSContentMessage toCmsContentMessage(MarketingItem item) {
        String json = item.getOriginalCMSContent();
        return json == null ? null : GsonProvider.INSTANCE.get().fromJson(json, CMSContentMessage.class);
    }
}
