/*
 * Holds one CMS content message as public fields that callers read and write directly, with no
 * checks. It is Serializable, and the Gson annotation maps the JSON key message_type onto
 * messageType. The nested CodeType enum classifies codeValue, and toString prints every field in
 * declaration order.
 */
package ch.melrivel.payment.datatransfer.cms.responses;

import ch.melrivel.payment.datatransfer.home.responses.enums.CMSMessageTypes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.UUID;

public class CMSContentMessage implements Serializable {

    /**
     * Fixed so that serialized instances stay readable; changing it makes streams written before
     * the change fail with InvalidClassException.
     */
    private static final long serialVersionUID = 7832282110223547857L;

    public UUID contentID;

    @SerializedName("message_type")
    public CMSMessageTypes messageType;

    public String badgeAdditional1;
    public String badgeAdditional2;
    public String badgeMain;
    public String btnOnelinkText;
    public String btnTwolinkText;
    public String btnOnelinkURL;
    public String btnTwolinkURL;
    /**
     * Constants are lowercase so that, under Gson's default enum handling, JSON values "barcode"
     * and "plain" match by name; any other value leaves this field null.
     */
    public CodeType codeType;
    public String codeValue;
    public String detailsText;
    public String image;
    public String imageVideoLink;
    public String imageWallet;
    public String merchant;
    public String merchantLogo;
    public String reminderText;
    public String summaryText;
    public String title;
    public String cardId;

    public enum CodeType {
        barcode, plain;

        /**
         * Both checks use equals, which for enum constants is identity, so each constant answers
         * true to exactly one of them.
         */
        public final boolean isBarcode() {
            return this.equals(barcode);
        }

        public final boolean isPlainCode() {
            return this.equals(plain);
        }
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes while contentID, messageType and codeType are
        // not, so a null title prints as title='null' but a null codeType prints as codeType=null.
        return "CMSContentMessage{" +
                "contentID=" + contentID +
                ", messageType=" + messageType +
                ", badgeAdditional1='" + badgeAdditional1 + '\'' +
                ", badgeAdditional2='" + badgeAdditional2 + '\'' +
                ", badgeMain='" + badgeMain + '\'' +
                ", btnOnelinkText='" + btnOnelinkText + '\'' +
                ", btnTwolinkText='" + btnTwolinkText + '\'' +
                ", btnOnelinkURL='" + btnOnelinkURL + '\'' +
                ", btnTwolinkURL='" + btnTwolinkURL + '\'' +
                ", codeType=" + codeType +
                ", codeValue='" + codeValue + '\'' +
                ", detailsText='" + detailsText + '\'' +
                ", image='" + image + '\'' +
                ", imageVideoLink='" + imageVideoLink + '\'' +
                ", imageWallet='" + imageWallet + '\'' +
                ", merchant='" + merchant + '\'' +
                ", merchantLogo='" + merchantLogo + '\'' +
                ", reminderText='" + reminderText + '\'' +
                ", summaryText='" + summaryText + '\'' +
                ", title='" + title + '\'' +
                ", cardId='" + cardId + '\'' +
                '}';
    }
}
