/*
 * Marketing item created from a SAS message id that also carries that message's status. Unlike the
 * other items, it keeps the inherited id handling and asks for the small image in its image path
 * lookup.
 */
package ch.melrivel.walletapp.lib.modules.mobilemarketing.dto;

import ch.melrivel.scheme.sdk.model.FileResolutionType;
import ch.melrivel.scheme.sdk.model.SASMessageStatus;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.MobileMarketingModuleException;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.enums.ImageType;

public class WalletItem extends MarketingItem {

    private static final long serialVersionUID = 2774871339081621749L;

    private SASMessageStatus status;

    public WalletItem(String sasMessageId) {
        super(sasMessageId);
    }

    public SASMessageStatus getStatus() {
        return status;
    }

    public void setStatus(SASMessageStatus status) {
        this.status = status;
    }

    public String getImagePath(FileResolutionType fileResolutionType, String fallbackLanguageCode) throws MobileMarketingModuleException {
        return getImagePath(fileResolutionType, fallbackLanguageCode, ImageType.SMALL_IMAGE);
    }

    /**
     * The copy takes the id, then the same status reference, which is assigned and not cloned;
     * doCopy then receives the instance and its result is returned.
     */
    @Override
    public WalletItem copy() {

        final WalletItem original = new WalletItem(getId());
        original.setStatus(getStatus());
        return doCopy(original);
    }

    @Override
    public String toString() {
        return "WalletItem{" +
                "status=" + status +
                "} " + super.toString();
    }
}
