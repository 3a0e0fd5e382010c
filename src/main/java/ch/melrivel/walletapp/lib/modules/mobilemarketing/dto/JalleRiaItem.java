/*
 * Marketing item identified by listId: getId and setId are overridden to read and write that field
 * instead of an inherited id. Its image lookup fixes the type to the large image. Copying builds a
 * new instance and hands it to the inherited doCopy.
 */
package ch.melrivel.walletapp.lib.modules.mobilemarketing.dto;

import ch.melrivel.scheme.sdk.model.FileResolutionType;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.MobileMarketingModuleException;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.enums.ImageType;

public class JalleRiaItem extends MarketingItem {

    private static final long serialVersionUID = 9173260520766356957L;

    private String listId;

    public JalleRiaItem(String id) {
        super(id);
    }

    public String getListId() {
        return listId;
    }

    public void setListId(String listId) {
        this.listId = listId;
    }

    @Override
    public String getId() {
        return getListId();
    }

    @Override
    public void setId(String id) {
        setListId(id);
    }

    /**
     * Fixes the image type to LARGE_IMAGE; resolution and fallback language pass through to the
     * inherited three-argument lookup.
     */
    public String getImagePath(FileResolutionType fileResolutionType, String fallbackLanguageCode) throws MobileMarketingModuleException {
        return getImagePath(fileResolutionType, fallbackLanguageCode, ImageType.LARGE_IMAGE);
    }

    /**
     * setListId is called explicitly so the copy's field holds the value whatever the superclass
     * constructor does with the id. doCopy then receives the new instance, and its result is
     * returned.
     */
    @Override
    public JalleRiaItem copy() {
        final JalleRiaItem original = new JalleRiaItem(getId());
        original.setListId(getListId());
        return doCopy(original);
    }

    @Override
    public String toString() {
        return "JalleRiaItem{" +
                ", listId='" + listId + '\'' +
                "} " + super.toString();
    }
}
