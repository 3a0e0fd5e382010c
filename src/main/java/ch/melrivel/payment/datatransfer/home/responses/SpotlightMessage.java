/*
 * The constructor hands a JalleRiaItem to the superclass, and the loadMessage override parses it
 * into the inherited message field with SasMessageParser. Every getter casts message back to
 * JalleriaMessageDataFromSAS and falls back to null, 0 or "" while message is null. The message
 * type is kept apart from the parsed message, in cmsContentMessage, which setMessageType creates
 * on first use.
 */
package ch.melrivel.payment.datatransfer.home.responses;

import ch.melrivel.payment.datatransfer.cms.responses.CMSContentMessage;
import ch.melrivel.payment.datatransfer.home.responses.enums.CMSMessageTypes;
import ch.melrivel.payment.ui.activities.mobilemarketing.MarketingItemAndMessageWrapper;
import ch.melrivel.scheme.sdk.model.JalleriaMessageDataFromSAS;
import ch.melrivel.scheme.sdk.model.SASMessageStatus;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.JalleRiaItem;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem;

import java.util.UUID;

import o.SasMessageParser;

import org.joda.time.LocalDate;

/**
 * Wraps one jalleria item and reads its data through a JalleriaMessageDataFromSAS cast of the
 * converted message.
 */
public class SpotlightMessage extends MarketingItemAndMessageWrapper {

    /**
     * Keeps serialized wrappers readable across builds; changing it breaks deserialization of
     * stored instances.
     */
    private static final long serialVersionUID = -5805715043315055430L;

    @Override
    protected final void loadMessage(MarketingItem spotlightMessage) {
        // The item must be a JalleRiaItem or the cast throws ClassCastException; the message is
        // rebuilt on every call.
        message = SasMessageParser.parseJalleria((JalleRiaItem) spotlightMessage);
    }

    public SpotlightMessage(JalleRiaItem jalleRiaItem) {
        super(jalleRiaItem);
    }

    /**
     * Creates an empty CMSContentMessage when none exists, so a type can be set before any CMS
     * content arrives; all its other fields stay null.
     */
    public final void setMessageType(CMSMessageTypes messageType) {
        if (cmsContentMessage == null) {
            cmsContentMessage = new CMSContentMessage();
        }
        cmsContentMessage.messageType = messageType;
    }

    @Override
    public final String getDisplayKey() {
        // String.format prints a null argument as "null", so without a message the key is prefix +
        // "null" + suffix rather than prefix + suffix.
        return String.format("%s%s%s", getKeyPrefix(), message == null ? null : ((JalleriaMessageDataFromSAS) message).p2pTransactionId, getKeySuffix());
    }

    @Override
    public final SASMessageStatus getMessageStatus() {
        return message == null ? null : ((JalleriaMessageDataFromSAS) message).messageStatus;
    }

    /**
     * Returns null until setMessageType has run or cmsContentMessage was set some other way.
     */
    public final CMSMessageTypes getMessageType() {
        return cmsContentMessage == null ? null : cmsContentMessage.messageType;
    }

    @Override
    public final LocalDate getMessageValidDate() {
        return message == null ? null : ((JalleriaMessageDataFromSAS) message).messageValidDate;
    }

    @Override
    public final String getExternalMessageId() {
        return message == null ? null : ((JalleriaMessageDataFromSAS) message).externalMessageId;
    }

    public final String getP2pMobilePhoneNumber() {
        return message == null ? null : ((JalleriaMessageDataFromSAS) message).p2pMobilePhoneNumber;
    }

    public final UUID getP2pTransactionId() {
        return message == null ? null : ((JalleriaMessageDataFromSAS) message).p2pTransactionId;
    }

    public final String getMsgText() {
        return message == null ? null : ((JalleriaMessageDataFromSAS) message).msgText;
    }

    @Override
    public final int getStampCurrent() {
        // A null message or a null stamp field both give 0, so callers cannot tell "no data" from
        // a real count of zero.
        return message == null || ((JalleriaMessageDataFromSAS) message).stampCurrent == null ? 0 : ((JalleriaMessageDataFromSAS) message).stampCurrent.intValue();
    }

    @Override
    public final int getStampTotalRequired() {
        return message == null || ((JalleriaMessageDataFromSAS) message).stampTotalRequired == null ? 0 : ((JalleriaMessageDataFromSAS) message).stampTotalRequired.intValue();
    }

    public final String getListId() {
        // Unlike the other getters, this returns "" when there is no message, but it can still
        // return null when the parsed listId itself is null.
        return message == null ? "" : ((JalleriaMessageDataFromSAS) message).listId;
    }

}
