/*
 * Image variants, each naming its field in CMS data: MERCHANT_LOGO is merchantLogo, SMALL_IMAGE is
 * imageWallet, and LARGE_IMAGE is image.
 */
package ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.enums;

public enum ImageType {

    MERCHANT_LOGO("merchantLogo"),
    SMALL_IMAGE("imageWallet"),
    LARGE_IMAGE("image");

    private String fieldNameInCMSData;

    ImageType(String fieldNameInCMSData) {
        this.fieldNameInCMSData = fieldNameInCMSData;
    }

    public final String getFieldNameInCMSData() {
        return this.fieldNameInCMSData;
    }
}
