/*
 * Marketing item identified by its message type: getId and setId are overridden to read and write
 * messageTypeId, so callers asking for the id get that field. Image lookups use the large image,
 * like JalleRiaItem, while WalletItem uses the small one.
 */
package ch.melrivel.walletapp.lib.modules.mobilemarketing.dto;

import ch.melrivel.scheme.sdk.model.FileResolutionType;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.MobileMarketingModuleException;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.enums.ImageType;

public class MarketplaceItem extends MarketingItem {

    private static final long serialVersionUID = 831603014724957277L;

    private String messageTypeId;

    public MarketplaceItem(String id) {
        super(id);
    }

    public String getMessageTypeId() {
        return messageTypeId;
    }

    public void setMessageTypeId(String messageTypeId) {
        this.messageTypeId = messageTypeId;
    }

    @Override
    public String getId() {
        return getMessageTypeId();
    }

    @Override
    public void setId(String id) {
        setMessageTypeId(id);
    }

    /**
     * Only the image type is fixed here; resolution and fallback language go to the inherited
     * lookup unchanged.
     */
    public String getImagePath(FileResolutionType fileResolutionType, String fallbackLanguageCode) throws MobileMarketingModuleException {
        return getImagePath(fileResolutionType, fallbackLanguageCode, ImageType.LARGE_IMAGE);
    }

    /**
     * The constructor gets getId(), which is messageTypeId. The field is still set directly so the
     * copy matches regardless of superclass handling, and doCopy then receives the instance.
     */
    @Override
    public MarketplaceItem copy() {

        final MarketplaceItem original = new MarketplaceItem(getId());
        original.setMessageTypeId(getMessageTypeId());
        return doCopy(original);
    }

    @Override
    public String toString() {
        return "MarketplaceItem{" +
                "messageTypeId='" + messageTypeId + '\'' +
                "} " + super.toString();
    }
}
