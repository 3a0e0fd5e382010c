/*
 * Builds a CMSContentMessage from a marketing item's string attribute map, or returns null when
 * the item cannot be turned into one. fromMarketingItem is the entry point: it copies most fields
 * by fixed key and passes the two button URLs through resolveLink. It also parses the message type
 * and code type into enums, and gets the message-type key at runtime from decodeString.
 * decodeString keeps its loop state in static fields of DecoderState, so every decode runs under
 * that class's lock.
 */
package common;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;

import ch.melrivel.payment.business.inapplinks.AppLink;
import ch.melrivel.payment.datatransfer.cms.responses.CMSContentMessage;
import ch.melrivel.payment.datatransfer.home.responses.enums.CMSMessageTypes;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem;

import java.util.Map;
import java.util.UUID;

import o.AppLog;

public final class ContentMessageParser {
    // Counters that only drive the branch checks below.
    private static int branchCounter = 0;
    private static int branchState = 1;
    public static int charShift = 1;

    /**
     * Returns null for null. A web URL or a link that AppLinkResolver already recognises is
     * returned unchanged. Anything else is checked as an old-style link.
     */
    private static String resolveLink(String str) {
        if (str == null) {
            int i = branchState + 49;
            branchCounter = i % 128;
            if (i % 2 != 0) {
                int i2 = 36 / 0;
            }
            return null;
        }
        if (LinkUtils.isWebUrl(str)) {
            int i = branchCounter + 85;
            branchState = i % 128;
            int i2 = i % 2;
            return str;
        } else if (AppLinkResolver.fromLink(str) != AppLink.UNKNOWN) {
            int i3 = branchCounter;
            int i4 = i3 + 105;
            branchState = i4 % 128;
            if (!(i4 % 2 != 0)) {
                String absent = null;
                absent.hashCode();
            }
            return str;
        } else {
            // An old link that maps to a known AppLink is replaced by its new form. Otherwise the
            // original string is kept, so unrecognised links pass through untouched rather than
            // being dropped.
            AppLink oldLink = AppLinkResolver.fromOldLink(str);
            return oldLink != AppLink.UNKNOWN ? oldLink.getNewLink() : str;
        }
    }

    /**
     * Returns null in three cases: a null item, a missing or empty attribute map, or an unparsable
     * message or code type. Otherwise every field holds its attribute's value, or null when the
     * key is absent.
     */
    public static CMSContentMessage fromMarketingItem(MarketingItem marketingItem) {
        if (marketingItem == null) {
            int i = branchCounter + 75;
            branchState = i % 128;
            if (i % 2 == 0) {
                int i2 = 86 / 0;
            }
            int i3 = branchCounter + 47;
            branchState = i3 % 128;
            int i4 = i3 % 2;
            return null;
        }
        Map<String, String> attributes = marketingItem.getAttributes();
        // A null map and an empty map are handled alike. The warning logs both the content ID and
        // the item ID, so the faulty marketing entry can be traced.
        if (attributes == null || attributes.isEmpty()) {
            AppLog.warn("business", "No attributes were found for contentId: " + marketingItem.getContentId() + " itemId: " + marketingItem.getId());
            return null;
        }
        CMSContentMessage message = new CMSContentMessage();
        String contentId = attributes.get("contentID");
        // A contentID that is not a valid UUID string makes UUID.fromString throw
        // IllegalArgumentException, which this method does not catch.
        if (contentId != null) {
            int i5 = branchCounter + 105;
            branchState = i5 % 128;
            int i6 = i5 % 2;
            message.contentID = UUID.fromString(contentId);
        }
        char[] encoded = {};
        Object[] decoded = new Object[1];
        // The attribute key for the message type is produced at runtime into decoded[0] rather
        // than written as a literal.
        decodeString(encoded, Gravity.getAbsoluteGravity(0, 0) + 12, 6 - (ViewConfiguration.getScrollBarSize() >> 8), 108 - TextUtils.indexOf("", "", 0, 0), false, decoded);
        String attributeName = (String) decoded[0];
        String intern = attributeName.intern();
        String typeValue = attributes.get(intern);
        // z is true when the type attribute is absent, in which case messageType is simply left
        // unset instead of rejecting the message.
        boolean z = true ^ (typeValue != null);
        if (!(z)) {
            try {
                // valueOf needs an exact, case-sensitive constant name. Any other spelling throws,
                // and the whole message is discarded.
                message.messageType = CMSMessageTypes.valueOf(typeValue);
                int i7 = branchState + 47;
                branchCounter = i7 % 128;
                int i8 = i7 % 2;
            } catch (IllegalArgumentException e) {
                AppLog.error("business", e, new Object[]{"Unknown message type: " + typeValue});
                return null;
            }
        }
        message.badgeAdditional1 = attributes.get("badgeAdditional1");
        message.badgeAdditional2 = attributes.get("badgeAdditional2");
        message.badgeMain = attributes.get("badgeMain");
        message.btnOnelinkText = attributes.get("btnOnelinkText");
        message.btnTwolinkText = attributes.get("btnTwolinkText");
        // Only the URLs go through resolveLink so old-style app links get upgraded; the button
        // texts are copied as they are.
        message.btnOnelinkURL = resolveLink(attributes.get("btnOnelinkURL"));
        message.btnTwolinkURL = resolveLink(attributes.get("btnTwolinkURL"));
        message.codeValue = attributes.get("codeValue");
        message.detailsText = attributes.get("detailsText");
        message.image = attributes.get("image");
        message.imageVideoLink = attributes.get("imageVideoLink");
        message.imageWallet = attributes.get("imageWallet");
        message.merchant = attributes.get("merchant");
        message.merchantLogo = attributes.get("merchantLogo");
        message.reminderText = attributes.get("reminderText");
        message.summaryText = attributes.get("summaryText");
        message.title = attributes.get("title");
        // Like the message type, codeType is optional, but a present value that matches no
        // CodeType constant rejects the entire message.
        String codeType = attributes.get("codeType");
        if (codeType != null) {
            try {
                message.codeType = CMSContentMessage.CodeType.valueOf(codeType);
            } catch (IllegalArgumentException e2) {
                AppLog.error("business", e2, new Object[]{"Unknown code type: " + codeType});
                return null;
            }
        }
        return message;
    }

    // Decodes the given characters into a string that is stored in result[0].
    private static void decodeString(char[] encoded, int length, int rotation, int offset, boolean reverse, Object[] result) {
        // The loop index lives in shared static fields, so without this lock two concurrent
        // decodes would overwrite each other's progress.
        synchronized (DecoderState.LOCK) {
            char[] chars = new char[length];
            DecoderState.writeCount = 0;
            while (DecoderState.writeCount < length) {
                DecoderState.readCount = encoded[DecoderState.writeCount];
                chars[DecoderState.writeCount] = (char) (DecoderState.readCount + offset);
                chars[DecoderState.writeCount] = (char) (chars[DecoderState.writeCount] - charShift);
                DecoderState.writeCount++;
            }
            // Left rotation by rotation places, e.g. "abcdef" with rotation 2: "ab" is copied to
            // the tail and "cdef" to the front, giving "cdefab".
            if (rotation > 0) {
                DecoderState.waitCount = rotation;
                char[] rotated = new char[length];
                System.arraycopy(chars, 0, rotated, 0, length);
                System.arraycopy(rotated, 0, chars, length - DecoderState.waitCount, DecoderState.waitCount);
                System.arraycopy(rotated, DecoderState.waitCount, chars, 0, length - DecoderState.waitCount);
            }
            // Mirrors the array after any rotation, e.g. "cdefab" becomes "bafedc".
            if (reverse) {
                char[] reversed = new char[length];
                DecoderState.writeCount = 0;
                while (DecoderState.writeCount < length) {
                    reversed[DecoderState.writeCount] = chars[(length - DecoderState.writeCount) - 1];
                    DecoderState.writeCount++;
                }
                chars = reversed;
            }
            result[0] = new String(chars);
        }
    }
}
