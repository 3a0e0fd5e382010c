/*
 * Converts the raw SAS message string on marketing items into typed SAS models. Each parser reads
 * getOriginalSASMessage and parses it with Gson's JsonParser. It deserializes through the shared
 * Gson instance from getAutoSizeStepGranularity.extraCallbackWithResult only when the root is a
 * JSON object. A null message or a root that is not an object gives null. Malformed JSON throws
 * from the parser instead of returning null.
 */
package o;

import ch.melrivel.scheme.sdk.model.CouponDataFromSAS;
import ch.melrivel.scheme.sdk.model.JalleriaMessageDataFromSAS;
import ch.melrivel.scheme.sdk.model.MarketplaceMessageDataFromSAS;
import ch.melrivel.scheme.sdk.model.WalletMessageDataFromSAS;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.JalleRiaItem;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.WalletItem;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public final class SasMessageParser {
    /**
     * Returns null for items that have no SAS message.
     */
    public static JalleriaMessageDataFromSAS parseJalleria(JalleRiaItem jalleRiaItem) {
        String sasMessage = jalleRiaItem.getOriginalSASMessage();
        if (sasMessage == null) {
            return null;
        }
        // Gson throws a JsonSyntaxException on malformed text, so callers see an exception rather
        // than null.
        JsonElement json = new JsonParser().parse(sasMessage);
        if (isSasObject(json)) {
            // Only an object root reaches fromJson, so model fields map from that object's
            // top-level keys.
            return getAutoSizeStepGranularity.extraCallbackWithResult().fromJson(json, JalleriaMessageDataFromSAS.class);
        }
        return null;
    }

    /**
     * Works the same way as parseJalleria, but targets MarketplaceMessageDataFromSAS.
     */
    public static MarketplaceMessageDataFromSAS parseMarketplace(MarketingItem marketplaceItem) {
        String sasMessage = marketplaceItem.getOriginalSASMessage();
        if (sasMessage == null) {
            return null;
        }
        JsonElement json = new JsonParser().parse(sasMessage);
        if (isSasObject(json)) {
            return getAutoSizeStepGranularity.extraCallbackWithResult().fromJson(json, MarketplaceMessageDataFromSAS.class);
        }
        return null;
    }

    /**
     * Works the same way as the other parsers, but targets WalletMessageDataFromSAS.
     */
    public static WalletMessageDataFromSAS parseWallet(WalletItem item) {
        String sasMessage = item.getOriginalSASMessage();
        if (sasMessage == null) {
            return null;
        }
        JsonElement json = new JsonParser().parse(sasMessage);
        if (isSasObject(json)) {
            return getAutoSizeStepGranularity.extraCallbackWithResult().fromJson(json, WalletMessageDataFromSAS.class);
        }
        return null;
    }

    /**
     * Takes a MarketingItem like parseMarketplace does, but deserializes the same text into
     * CouponDataFromSAS.
     */
    public static CouponDataFromSAS parseCoupon(MarketingItem couponMarketplaceItem) {
        String sasMessage = couponMarketplaceItem.getOriginalSASMessage();
        if (sasMessage == null) {
            return null;
        }
        JsonElement json = new JsonParser().parse(sasMessage);
        if (isSasObject(json)) {
            return getAutoSizeStepGranularity.extraCallbackWithResult().fromJson(json, CouponDataFromSAS.class);
        }
        return null;
    }

    /**
     * True only for a JSON object. For example, {"a":1} gives true, while "abc" (a primitive), [1]
     * (an array) and null give false.
     */
    public static boolean isSasObject(JsonElement jsonElement) {
        return !jsonElement.isJsonNull() && !jsonElement.isJsonPrimitive() && !jsonElement.isJsonArray() && jsonElement.isJsonObject();
    }
}
