/*
 * Wraps one marketing item together with the message data and CMS content derived from it. The
 * constructor hands the item to the subclass's loadMessage to fill message, converts the same item
 * to a CMSContentMessage, then maps that content's message type to a MessageTypeFragmentMap value.
 * Getters read through to the item, the message or the CMS content, and return null or 0 when that
 * source is missing. Equality follows the item id, while sorting follows the message's content id
 * and message type id.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing;

import ch.melrivel.payment.datatransfer.cms.responses.CMSContentMessage;
import ch.melrivel.payment.datatransfer.home.responses.enums.CMSMessageTypes;
import ch.melrivel.payment.datatransfer.home.responses.enums.MessageTypeFragmentMap;
import ch.melrivel.scheme.sdk.model.MessageDataFromSAS;
import ch.melrivel.scheme.sdk.model.SASMessageStatus;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;
import java.util.UUID;

import util.CmsContentMapper;
import util.ScreenTrackable;

import org.joda.time.LocalDate;

public abstract class MarketingItemAndMessageWrapper<I extends MarketingItem, M extends MessageDataFromSAS>
        implements Serializable, Comparable, ScreenTrackable {

    private static final long serialVersionUID = -5683516898586881882L;

    protected I item;
    /**
     * Filled by the subclass's loadMessage during construction; left null when the constructor
     * gets no item.
     */
    public M message;
    /**
     * Built from the item after loadMessage runs; null when there is no item, which makes type
     * UNDEF and every CMS getter return null.
     */
    public CMSContentMessage cmsContentMessage;
    /**
     * Assigned on every path through the constructor, falling back to UNDEF when no CMS type
     * matches.
     */
    public MessageTypeFragmentMap type;
    /**
     * Nothing in this class reassigns screenId or trackable, so getScreenId gives "/default" and
     * isTrackable gives false.
     */
    private String screenId = "/default";
    private boolean trackable = false;

    @Override
    public int compareTo(Object another) {
        // Orders by the buildKey strings, compared character by character; the cast throws
        // ClassCastException for an argument that is not a wrapper. This ordering uses message ids
        // while equals uses the item id, so two wrappers can compare as 0 without being equal.
        return this.buildKey().compareTo(((MarketingItemAndMessageWrapper) another).buildKey());
    }

    /**
     * Subclasses set message from the item here; it runs inside this constructor, before any
     * subclass constructor body, and only for a non-null item.
     */
    abstract protected void loadMessage(final I item);

    public MarketingItemAndMessageWrapper(final I item) {
        this.item = item;

        // loadMessage runs first so message is in place, then the CMS content is derived from the
        // same item.
        if (item != null) {
            this.loadMessage(item);
            this.cmsContentMessage = CmsContentMapper.toCmsContentMessage(item);
        }

        // Each CMS message type maps to the fragment type of the same meaning, except that
        // tip_melrivel_image, tip_bnpl and badge_announcement all become TIP_MELRIVEL_IMAGE.
        if (this.cmsContentMessage != null && this.cmsContentMessage.messageType != null) {
            CMSMessageTypes messageType = this.cmsContentMessage.messageType;
            switch (messageType) {
                case bewegungen:
                    type = MessageTypeFragmentMap.TRANSACTION;
                    break;
                case p2p:
                    type = MessageTypeFragmentMap.P2P;
                    break;
                case stampcard:
                    type = MessageTypeFragmentMap.STAMPCARD;
                    break;
                case coupon_melrivel:
                    type = MessageTypeFragmentMap.COUPON_MELRIVEL;
                    break;
                case coupon_merchant:
                    type = MessageTypeFragmentMap.COUPON_MERCHANT;
                    break;
                case coupon_sicht:
                    type = MessageTypeFragmentMap.COUPON_SICHT;
                    break;
                case coupon_incentive:
                    type = MessageTypeFragmentMap.COUPON_INCENTIVE;
                    break;
                case coupon_cashback:
                    type = MessageTypeFragmentMap.COUPON_CASHBACK;
                    break;
                case tip_melrivel:
                    type = MessageTypeFragmentMap.TIP_MELRIVEL;
                    break;
                case tip_melrivel_video:
                    type = MessageTypeFragmentMap.TIP_MELRIVEL_VIDEO;
                    break;
                case tip_timebased:
                    type = MessageTypeFragmentMap.TIP_TIMEBASED;
                    break;
                case tip_stampcard:
                    type = MessageTypeFragmentMap.TIP_STAMPCARD;
                    break;
                case tip_shopping:
                    type = MessageTypeFragmentMap.TIP_SHOPPING;
                    break;
                case tip_customer_card:
                    type = MessageTypeFragmentMap.TIP_CUSTOMER_CARD;
                    break;
                case tip_membercard:
                    type = MessageTypeFragmentMap.TIP_MEMBERCARD;
                    break;
                case tip_melrivel_image:
                case tip_bnpl:
                case badge_announcement:
                    type = MessageTypeFragmentMap.TIP_MELRIVEL_IMAGE;
                    break;
                // Any CMS type without its own case here falls back to UNDEF.
                default:
                    type = MessageTypeFragmentMap.UNDEF;
            }
        } else {
            type = MessageTypeFragmentMap.UNDEF;
        }
    }

    /**
     * True only when CMS content exists and its code value has something besides leading or
     * trailing whitespace; e.g. "  " gives false and " A1 " gives true.
     */
    public final boolean hasCodeValue() {
        return this.cmsContentMessage != null && ! (
                this.cmsContentMessage.codeValue == null || this.cmsContentMessage.codeValue.trim().isEmpty()
        );
    }

    public final boolean isCouponSicht() {
        return MessageTypeFragmentMap.COUPON_SICHT.equals(this.type);
    }

    public final String getBtnOnelinkText() {
        return this.cmsContentMessage == null ? null : this.cmsContentMessage.btnOnelinkText;
    }

    public final String getBtnOnelinkUrl() {
        return this.cmsContentMessage == null ? null : this.cmsContentMessage.btnOnelinkURL;
    }

    public final String getBtnTwolinkText() {
        return this.cmsContentMessage == null ? null : this.cmsContentMessage.btnTwolinkText;
    }

    public final String getBtnTwolinkUrl() {
        return this.cmsContentMessage == null ? null : this.cmsContentMessage.btnTwolinkURL;
    }

    public final String getCardId() {
        return this.cmsContentMessage == null ? null : this.cmsContentMessage.cardId;
    }

    public final String getCodeValue() {
        return this.cmsContentMessage == null ? null : this.cmsContentMessage.codeValue;
    }

    public final String getDetailsText() {
        return this.cmsContentMessage == null ? null : this.cmsContentMessage.detailsText;
    }

    public final String getImageVideoLink() {
        return this.cmsContentMessage == null ? null : this.cmsContentMessage.imageVideoLink;
    }

    public final String getSummaryText() {
        return this.cmsContentMessage == null ? null : this.cmsContentMessage.summaryText;
    }

    public final String getMerchantLogo() {
        return this.cmsContentMessage == null ? null : this.cmsContentMessage.merchantLogo;
    }

    /**
     * Reads the same merchant field as getMerchantName, typed as CharSequence.
     */
    public final CharSequence getMerchant() {
        return this.cmsContentMessage == null ? null : this.cmsContentMessage.merchant;
    }

    /**
     * Stamp counts, external id, validity date and status come from the subclass's own message
     * data type.
     */
    public abstract int getStampCurrent();
    public abstract String getExternalMessageId();
    public abstract LocalDate getMessageValidDate();
    public abstract SASMessageStatus getMessageStatus();
    public abstract int getStampTotalRequired();

    public final UUID getContentId() {
        return this.message == null ? null : this.message.contentId;
    }

    public final String getTitle() {
        return this.cmsContentMessage == null ? null : this.cmsContentMessage.title;
    }

    public final String getMerchantName() {
        return this.cmsContentMessage == null ? null : this.cmsContentMessage.merchant;
    }

    /**
     * A wrapper without an item reports position 0.
     */
    public final int getPosition() {
        return this.item == null ? 0 : this.item.getPosition();
    }

    public final MessageTypeFragmentMap getType() {
        return this.type;
    }

    public final String getMessageTypeId() {
        return this.message == null ? null : this.message.messageTypeId;
    }

    @Override
    public final String getScreenId() {
        return this.screenId;
    }

    @Override
    public final boolean isTrackable() {
        return this.trackable;
    }

    public final I getItem() {
        return item;
    }

    public final M getMessage() {
        return this.message;
    }

    public final BigDecimal getLimitPercentage() {
        return this.item == null ? null : this.item.getLimitPercentage();
    }

    @Override
    public int hashCode() {
        // Hashes only the item id, matching equals: wrappers with the same id, or with no item or
        // no id, share a hash.
        return (this.item == null || this.item.getId() == null) ? 0 : this.item.getId().hashCode();
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) { return true; }
        if (obj == null) { return false; }
        // A wallet wrapper and a marketplace wrapper are never equal, even for the same item id.
        if (this.getClass() != obj.getClass()) { return false; }
        MarketingItemAndMessageWrapper other = (MarketingItemAndMessageWrapper) obj;
        // The same item object, including both items null, means equal; otherwise two items are
        // equal when their ids are equal, and two null ids count as equal.
        if (this.item == other.item) { return true; }
        if (this.item == null || other.item == null) { return false; }
        return Objects.equals(this.item.getId(), other.item.getId());
    }

    // The key's two parts: content id and message type id
    protected final String getKeyPrefix() {
        // String.valueOf turns a missing message or content id into the text "null" rather than
        // throwing.
        return String.valueOf(this.message == null ? null : this.message.contentId);
    }

    protected final String getKeySuffix() {
        return String.valueOf(this.message == null ? null : this.message.messageTypeId);
    }

    /**
     * The message's key as shown: content id followed by message type id; a subclass may put its
     * own part between them.
     */
    public String getDisplayKey() {
        // Unless a subclass overrides it, this gives the same string as buildKey, e.g. "nullnull"
        // when message is null.
        return getKeyPrefix() + getKeySuffix();
    }

    // Sort key: content id followed by message type id
    public String buildKey() {
        // %s prints a null part as "null", so a message with content id null and message type id
        // "A" gives "nullA"; the two parts are joined without a separator.
        return String.format(
          "%s%s",
          this.message == null ? null : this.message.contentId,
          this.message == null ? null : this.message.messageTypeId
        );
    }
}
