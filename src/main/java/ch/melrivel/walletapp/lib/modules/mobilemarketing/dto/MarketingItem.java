/*
 * Holds one marketing message (its id, raw SAS message, CMS content, message type, string
 * attribute map, content id, position and limit percentage) and derives resource paths from them.
 * getImagePath and getAnimationPath cut the content id at its first underscore and pick a name
 * from the attribute map. They get a format pattern from decodeString, fill it with those values
 * and lower-case the result. Most methods also update two static counters shared by every instance
 * and thread. copy and doCopy rebuild an item only through the public getters and setters, so a
 * subclass can hand its own new instance to doCopy to get the base fields filled.
 */
package ch.melrivel.walletapp.lib.modules.mobilemarketing.dto;

import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import ch.melrivel.scheme.sdk.model.FileResolutionType;
import ch.melrivel.scheme.sdk.model.SASMessageType;
import ch.melrivel.walletapp.lib.commons.exceptions.AbstractModuleException;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.MobileMarketingModuleException;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.enums.ImageType;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.implementation.exceptions.MobileMarketingInvalidArgumentException;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import decoder.DecoderState;

public class MarketingItem implements Serializable {

    // Counters advanced on every call; their parity selects branches that deliberately fault.
    private static int callbackState;
    /**
     * Fixed so that serialized items stay readable across builds as long as the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 1211002397110262633L;
    /**
     * Starts at 1 while callbackState starts at 0; every update reduces modulo 128, so both stay
     * in the range 0 to 127.
     */
    private static int extraState = 1;

    // Tables and offsets used by decodeString.
    public static int charOffset = 875742316;
    public static short[] shortData;
    /**
     * Read backwards from the computed index, one entry for each decoded character after the
     * first; shortData is consulted only when this array is null.
     */
    public static byte[] byteData = {-98, 38, 108, -98, 22, 60, -98, 38, 108, -34, 46, -42, 62, -48, -34, 40, -18,
            111, -45, -36, 46, -28, 26, 39, 47, -41, 40, 44, -46, -63, 36, 42, 113, -57, -123, 113, -55, -125, 113, -7,
            -45, 113, -55, -125, 49, -63, 57, -47, 63, 49, -57, 1, -128, 60, 51, -63, 11, -11, -56, -64, 56, -57, -61,
            61, 46, -53, -59, 0, 0};
    /**
     * keyBase is added to the caller's start argument to form the table index, and keyStep is
     * added to the requested length; both are public and mutable, so changing either changes every
     * pattern decodeString produces.
     */
    public static int keyBase = -396452316;
    public static int keyStep = 109;

    /**
     * The item's identity: the constructor sets it through setId, and getId and getMessageId both
     * return it.
     */
    private String messageId;
    private String originalSASMessage;
    private String originalCMSContent;
    private SASMessageType messageType;
    /**
     * May be null; the animation getters and getImagePath treat a null map and an empty map alike
     * and return null.
     */
    private Map<String, String> attributes;
    private String contentId;
    /**
     * Boxed so it can be unset, but getPosition unboxes it, so it must be set before getPosition
     * or copy is called.
     */
    private Integer position;
    private BigDecimal limitPercentage;

    /**
     * Attribute key read by getAnimationUUID, whose value becomes the last part of the animation
     * path.
     */
    static final String ANIMATION_UUID_ATTRIBUTE_KEY = "animation";
    public static final String ANIMATION_DATA_ATTRIBUTE_KEY = "animationData";

    /**
     * Constructor with mandatory id field
     */
    public MarketingItem(String id) {
        // Goes through setId rather than assigning the field, so the counters advance even during
        // construction.
        setId(id);
    }

    public String getMessageId() {
        int i = (extraState + 41) % 128;
        callbackState = i;
        String messageId = this.messageId;
        if (i % 2 != 0) {
            int i2 = 73 / 0;
        }
        return messageId;
    }

    public String getOriginalSASMessage() {
        int i = (callbackState + 65) % 128;
        extraState = i;
        String originalSASMessage = this.originalSASMessage;
        int i2 = (extraState + 125) % 128;
        callbackState = i2;
        if (i2 % 2 != 0) {
            ((MarketingItem) null).superHashCode();
        }
        return originalSASMessage;
    }

    public void setOriginalSASMessage(String originalSASMessage) {
        int i = (extraState + 45) % 128;
        callbackState = i;
        this.originalSASMessage = originalSASMessage;
        if (i % 2 != 0) {
            int i3 = 37 / 0;
        }
        int i2 = (callbackState + 19) % 128;
        extraState = i2;
        if (i2 % 2 == 0) {
            int i4 = 2 / 0;
        }
    }

    public String getOriginalCMSContent() {
        callbackState = (extraState + 103) % 128;
        String str = this.originalCMSContent;
        int i = (callbackState + 21) % 128;
        extraState = i;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return str;
    }

    public void setOriginalCMSContent(String originalCMSContent) {
        int i = (callbackState + 99) % 128;
        extraState = i;
        if (i % 2 != 0) {
            this.originalCMSContent = originalCMSContent;
        } else {
            this.originalCMSContent = originalCMSContent;
            int i2 = 34 / 0;
        }
    }

    public SASMessageType getMessageType() {
        int i = (extraState + 41) % 128;
        callbackState = i;
        if (i % 2 == 0) {
            return this.messageType;
        }
        SASMessageType sASMessageType = this.messageType;
        int i2 = 41 / 0;
        return sASMessageType;
    }

    public void setMessageType(SASMessageType messageType) {
        int i = (callbackState + 23) % 128;
        extraState = i;
        if (i % 2 != 0) {
            this.messageType = messageType;
        } else {
            this.messageType = messageType;
            int i2 = 60 / 0;
        }
    }

    public Map<String, String> getAttributes() {
        int i = (extraState + 71) % 128;
        callbackState = i;
        if (i % 2 == 0) {
            return this.attributes;
        } else {
            Map<String, String> map = this.attributes;
            ((MarketingItem) null).superHashCode();
            return map;
        }
    }

    public void setAttributes(Map<String, String> attributes) {
        int i = (extraState + 29) % 128;
        callbackState = i;
        this.attributes = attributes;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public String getContentId() {
        int i = (extraState + 101) % 128;
        callbackState = i;
        String str = this.contentId;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return str;
    }

    public void setContentId(String contentId) {
        int i = (callbackState + 29) % 128;
        extraState = i;
        if (i % 2 == 0) {
            this.contentId = contentId;
            ((MarketingItem) null).superHashCode();
        } else {
            this.contentId = contentId;
        }
    }

    /**
     * Reads the same field as getMessageId; the two differ only in how they advance the counters.
     */
    public String getId() {
        int i = (extraState + 101) % 128;
        callbackState = i;
        String str = this.messageId;
        int i2 = (callbackState + 113) % 128;
        extraState = i2;
        return str;
    }

    public void setId(String id) {
        int i = (extraState + 21) % 128;
        callbackState = i;
        this.messageId = id;
        int i2 = (extraState + 121) % 128;
        callbackState = i2;
        if (i2 % 2 != 0) {
            ((MarketingItem) null).superHashCode();
        }
    }

    public int getPosition() {
        int i = (extraState + 109) % 128;
        callbackState = i;
        // Unboxing a position that was never set throws here rather than returning a default.
        int value = this.position.intValue();
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return value;
    }

    public void setPosition(int position) {
        int i = (extraState + 49) % 128;
        callbackState = i;
        if (i % 2 != 0) {
            this.position = position;
            int length = ((Object[]) null).length;
        } else {
            this.position = position;
        }
        int i3 = (extraState + 103) % 128;
        callbackState = i3;
    }

    public BigDecimal getLimitPercentage() {
        int i = (callbackState + 63) % 128;
        extraState = i;
        BigDecimal bigDecimal = this.limitPercentage;
        int i2 = (callbackState + 103) % 128;
        extraState = i2;
        return bigDecimal;
    }

    public void setLimitPercentage(BigDecimal limitPercentage) {
        int i = (extraState + 9) % 128;
        callbackState = i;
        this.limitPercentage = limitPercentage;
        if (i % 2 != 0) {
            ((MarketingItem) null).superHashCode();
        }
    }

    public String getCalculatedId() {
        int i = (extraState + 3) % 128;
        callbackState = i;
        // Unlike the animation getters, this dereferences the map without a null check, so
        // attributes must be set before calling it.
        String str = this.attributes.get("calculatedId");
        int i2 = (callbackState + 45) % 128;
        extraState = i2;
        return str;
    }

    /**
     * Returns null when the map is null or empty; otherwise it returns the value under the
     * animation key, which is also null when that key is absent.
     */
    public String getAnimationUUID() {
        Map<String, String> map = this.attributes;
        if (map != null) {
            int i = (callbackState + 113) % 128;
            extraState = i;
            boolean empty = map.isEmpty();
            if (i % 2 == 0) {
                int i2 = 99 / 0;
            }
            if (!empty) {
                return this.attributes.get(ANIMATION_UUID_ATTRIBUTE_KEY);
            }
        }
        int i2 = (callbackState + 101) % 128;
        extraState = i2;
        return null;
    }

    public String getAnimationData() {
        int i = (callbackState + 117) % 128;
        extraState = i;
        Map<String, String> map = this.attributes;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        if (map != null) {
            int i2 = (extraState + 3) % 128;
            callbackState = i2;
            if (!map.isEmpty()) {
                return this.attributes.get(ANIMATION_DATA_ATTRIBUTE_KEY);
            }
        }
        int i4 = (extraState + 53) % 128;
        callbackState = i4;
        if (i4 % 2 != 0) {
            ((MarketingItem) null).superHashCode();
        }
        return null;
    }

    public String getImagePath(FileResolutionType density, String language, ImageType imageType) throws MobileMarketingModuleException {
        int i = (callbackState + 105) % 128;
        extraState = i;
        if (i % 2 == 0) {
            int i1 = 75 / 0;
        }
        // All three arguments are checked before contentId, so a null argument throws even for an
        // item without a content id.
        if (density == null) {
            throw new MobileMarketingInvalidArgumentException(AbstractModuleException.invalidArgumentMessage("density"));
        }
        if (language == null) {
            throw new MobileMarketingInvalidArgumentException(AbstractModuleException.invalidArgumentMessage("language"));
        }
        if (imageType == null) {
            throw new MobileMarketingInvalidArgumentException(AbstractModuleException.invalidArgumentMessage("imageType"));
        }
        int i2 = (extraState + 107) % 128;
        callbackState = i2;
        String str = this.contentId;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        // A missing content id means there is no path, which is reported as null rather than as an
        // exception.
        if (str == null) {
            return null;
        }
        Map<String, String> attributes = getAttributes();
        if (attributes != null && !attributes.isEmpty()) {
            // The image type chooses which attribute holds the file name, so each type can have
            // its own image stored under a different key.
            String imageName = attributes.get(imageType.getFieldNameInCMSData());
            if (imageName != null) {
                int i4 = (extraState + 87) % 128;
                callbackState = i4;
                // An empty name is treated the same as a missing one and falls through to the null
                // return.
                if (!imageName.isEmpty()) {
                    // replaceAll removes the first underscore and everything after it, so
                    // "promo_v2_x" becomes "promo". The four values are passed in the order the
                    // decoded pattern consumes them.
                    Object[] objArr = {this.contentId.replaceAll("_.*", ""), language, imageName, density};
                    // The five decodeString arguments are built from constants and platform calls;
                    // the pattern depends on all of them, so none of these lines can be reordered
                    // or changed on its own.
                    int start = 396452348 - ExpandableListView.getPackedPositionType(0L);
                    long nanos = SystemClock.elapsedRealtimeNanos();
                    short shift = (short) (1 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1));
                    byte mask = (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 63);
                    int length = (ViewConfiguration.getEdgeSlop() >> 16) - 73;
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int firstChar = -875742201 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                    Object[] decoded = new Object[1];
                    decodeString(start, shift, mask, length, firstChar, decoded);
                    // toLowerCase applies to the whole formatted path, so a language of "DE" or an
                    // image name in mixed case ends up lower-case; it uses the default locale.
                    String imagePath = String.format(((String) decoded[0]).intern(), objArr).toLowerCase();
                    int i6 = (callbackState + 47) % 128;
                    extraState = i6;
                    return imagePath;
                }
            }
        }
        int i3 = (callbackState + 121) % 128;
        extraState = i3;
        return null;
    }

    /**
     * Returns null when contentId is missing or the animation UUID is null or empty. The language
     * is not checked and is placed into the path as given.
     */
    public String getAnimationPath(String language) {
        int i = (callbackState + 33) % 128;
        extraState = i;
        String animationUUID = getAnimationUUID();
        String str = this.contentId;
        if (i % 2 == 0) {
            int i1 = 78 / 0;
        }
        if (str == null) {
            return null;
        }
        if (animationUUID == null || animationUUID.isEmpty()) {
            return null;
        }
        int i2 = (callbackState + 77) % 128;
        extraState = i2;
        // Uses the same underscore cut as getImagePath, so both paths share the content id prefix.
        Object[] objArr = {this.contentId.replaceAll("_.*", ""), language, animationUUID};
        int start = 396452316 - (android.os.Process.myPid() >> 22);
        short shift = (short) (ViewConfiguration.getJumpTapTimeout() >> 16);
        byte mask = (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) - 48);
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int length = -76 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        int firstChar = -875742202 - (byte) KeyEvent.getModifierMetaStateMask();
        Object[] decoded = new Object[1];
        decodeString(start, shift, mask, length, firstChar, decoded);
        // The format has three values (prefix, language, UUID) and no density, so the decoded
        // pattern differs from the one used for images.
        return String.format(((String) decoded[0]).intern(), objArr).toLowerCase();
    }

    /**
     * Compares all eight fields. The getClass check means a subclass instance never equals a plain
     * MarketingItem, even when all fields match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        int i = (callbackState + 55) % 128;
        extraState = i;
        MarketingItem marketingItem = (MarketingItem) o;
        // Fields are compared in this order and the method returns at the first difference;
        // Objects.equals makes two nulls count as equal.
        if (!Objects.equals(this.messageId, marketingItem.messageId)) {
            return false;
        }
        if (!Objects.equals(this.originalSASMessage, marketingItem.originalSASMessage)
                || !Objects.equals(this.originalCMSContent, marketingItem.originalCMSContent)) {
            return false;
        }
        int i2 = (callbackState + 43) % 128;
        extraState = i2;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        if (this.messageType != marketingItem.messageType) {
            return false;
        }
        if (!Objects.equals(this.attributes, marketingItem.attributes)) {
            return false;
        }
        int i3 = (callbackState + 97) % 128;
        extraState = i3;
        boolean sameContentId = Objects.equals(this.contentId, marketingItem.contentId);
        if (i3 % 2 == 0) {
            ((MarketingItem) null).superHashCode();
        }
        if (!sameContentId) {
            return false;
        }
        return Objects.equals(this.position, marketingItem.position)
                && Objects.equals(this.limitPercentage, marketingItem.limitPercentage);
    }

    @Override
    public int hashCode() {
        int i = (extraState + 5) % 128;
        callbackState = i;
        // Hashes the same eight fields that equals compares, so equal items always get equal hash
        // codes.
        int hash = Objects.hash(this.messageId, this.originalSASMessage, this.originalCMSContent, this.messageType, this.attributes, this.contentId, this.position, this.limitPercentage);
        int i3 = (callbackState + 97) % 128;
        extraState = i3;
        return hash;
    }

    /**
     * Creates a new item with the same id, then lets doCopy fill in the rest.
     */
    public MarketingItem copy() {
        MarketingItem marketingItem = doCopy(new MarketingItem(getId()));
        int i = (extraState + 73) % 128;
        callbackState = i;
        return marketingItem;
    }

    /**
     * Takes an already built target so a subclass can pass its own type and get it back typed.
     * Each value is read through a getter and written through a setter.
     */
    protected <T extends MarketingItem> T doCopy(T clazz) {
        clazz.setOriginalSASMessage(getOriginalSASMessage());
        clazz.setOriginalCMSContent(getOriginalCMSContent());
        clazz.setMessageType(getMessageType());
        // The attribute map is copied into a new HashMap, so adding or removing keys on the copy
        // leaves the original untouched, though both share the same string values. A null map
        // throws here, because the HashMap constructor does not accept null.
        clazz.setAttributes(new HashMap<>(getAttributes()));
        clazz.setContentId(getContentId());
        // Unboxes through getPosition, so copying an item whose position was never set throws.
        clazz.setPosition(getPosition());
        clazz.setLimitPercentage(getLimitPercentage());
        int i = (extraState + 41) % 128;
        callbackState = i;
        return clazz;
    }

    /**
     * limitPercentage is left out of the text even though equals and hashCode use it.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MarketingItem{messageId='");
        sb.append(this.messageId);
        sb.append('\'');
        sb.append(", originalSASMessage='");
        sb.append(this.originalSASMessage);
        sb.append('\'');
        sb.append(", originalCMSContent='");
        sb.append(this.originalCMSContent);
        sb.append('\'');
        sb.append(", messageType=");
        sb.append(this.messageType);
        sb.append(", attributes=");
        sb.append(this.attributes);
        sb.append(", contentId='");
        sb.append(this.contentId);
        sb.append('\'');
        sb.append(", position=");
        sb.append(this.position);
        sb.append('}');
        String obj = sb.toString();
        int i = (extraState + 33) % 128;
        callbackState = i;
        if (i % 2 == 0) {
            return obj;
        }
        int length = ((Object[]) null).length;
        return obj;
    }

    /**
     * Decodes an obfuscated string from the data tables and stores it in objArr[0].
     */
    private static void decodeString(int i, short s, byte b, int i2, int i3, Object[] objArr) {
        synchronized (DecoderState.lock) {
            StringBuilder sb = new StringBuilder();
            // The caller's length is offset by keyStep; a result of -1 means the length itself is
            // read from the table at the start index.
            int i4 = i2 + keyStep;
            boolean z = i4 == -1;
            if (z) {
                i4 = byteData != null ? (byte) (byteData[keyBase + i] + keyStep) : (short) (shortData[keyBase + i] + keyStep);
            }
            // A length of zero or less produces an empty string, which is still stored in
            // objArr[0].
            if (i4 > 0) {
                // The read position starts near the end of the span and moves downward, one entry
                // per character.
                DecoderState.index = i + i4 - 2 + keyBase + (z ? 1 : 0);
                // The first character comes straight from the caller's value plus charOffset and
                // reads no table entry.
                DecoderState.current = (char) (i3 + charOffset);
                sb.append(DecoderState.current);
                DecoderState.previous = DecoderState.current;
                DecoderState.count = 1;
                while (DecoderState.count < i4) {
                    if (byteData != null) {
                        byte b2 = byteData[DecoderState.index--];
                        // Each later character is the previous one plus (entry + s) XOR b. For
                        // example, if the previous character is 'a' (97) and that term is 2, the
                        // next is 'c' (99). Every character therefore depends on all the ones
                        // before it.
                        DecoderState.current = (char) (DecoderState.previous + ((byte) (b2 + s) ^ b));
                    } else {
                        short s2 = shortData[DecoderState.index--];
                        DecoderState.current = (char) (DecoderState.previous + ((short) (s2 + s) ^ b));
                    }
                    sb.append(DecoderState.current);
                    DecoderState.previous = DecoderState.current;
                    DecoderState.count++;
                }
            }
            // The result goes through the one-element array, so callers must pass an array of
            // length at least one.
            objArr[0] = sb.toString();
        }
    }

    /**
     * Returns Object's identity hash code and bypasses the overridden hashCode.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
