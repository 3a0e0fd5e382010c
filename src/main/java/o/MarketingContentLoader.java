/*
 * Fills a list of MarketingItem objects with content fetched from a backend by their content ids.
 * Callers set the callback and the item list, then call loadContent, which gathers the distinct
 * non-empty ids and, if there are any, posts one FindMessageContentsViaCmsRequest through
 * BackendRequestService with this loader as the response listener. A successful String body is
 * parsed as JSON, each item's entry is stored on it as raw JSON text, and the same list goes to
 * the callback; failures go to the callback's onError. Items and callback live in fields that are
 * read when the response arrives, so replacing them while a request is pending changes which list
 * is filled and notified.
 */
package o;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import ch.melrivel.scheme.sdk.model.FindMessageContentsViaCmsRequest;
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;
import ch.melrivel.walletapp.lib.modules.backendcommunication.enums.HttpRequestType;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleTechnicalErrorLibraryError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleException;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class MarketingContentLoader<T extends MarketingItem> implements BackendResponseListener {
    public static char[] encodedKeyChars = {};
    // Opaque-predicate counters; certain states deliberately raise runtime exceptions.
    private static int slot = 0;
    private static int index = 1;
    /**
     * decodeString uses this as a per-position multiplier: each character's mask comes from its
     * index times this value.
     */
    public static long decodeMultiplier = 3973087740582022918L;
    /**
     * Receives either the item list or an error; loadContent and fetchContent check it for null
     * before requesting.
     */
    private MarketingContentCallback<T> callback;
    /**
     * This is the caller's own list: populateItems updates its elements in place and hands this
     * list, not a copy, to the callback.
     */
    private List<T> items;
    private BackendRequestService backend;

    public MarketingContentLoader(BackendRequestService backend) {
        this.backend = backend;
    }

    /**
     * Must be set before loadContent; without it, loadContent only logs an error when no ids are
     * found, and fetchContent logs and sends nothing.
     */
    public final void setCallback(MarketingContentCallback<T> callback) {
        int i2 = index + 27;
        slot = i2 % 128;
        if (i2 % 2 != 0) {
            this.callback = callback;
            int length = ((Object[]) null).length;
        } else {
            this.callback = callback;
        }
        int i3 = index + 89;
        slot = i3 % 128;
        if (i3 % 2 != 0) {
            int length2 = ((Object[]) null).length;
        }
    }

    /**
     * Must be called before loadContent, because collectContentIds iterates this list and
     * iterating a null list throws NullPointerException.
     */
    public final void setItems(List<T> list) {
        int i2 = (slot + 43) % 128;
        index = i2;
        if (i2 % 2 == 0) {
            this.items = list;
            int i3 = 58 / 0;
        } else {
            this.items = list;
        }
        index = (slot + 79) % 128;
    }

    /**
     * Ids are collected first; if there are none, nothing is requested and the callback gets the
     * list back unchanged.
     */
    public final void loadContent() {
        index = (slot + 125) % 128;
        Set<String> collectContentIds = collectContentIds(this.items);
        if (collectContentIds.isEmpty()) {
            // With no ids and no callback there is nobody to notify, so only an error is logged.
            if (this.callback != null) {
                ModuleLog.info("MobileMarketingModule", "No contentId's found in MarketingItem list");
                this.callback.onContentLoaded(this.items);
                return;
            }
            int i = index + 119;
            slot = i % 128;
            int i2 = i % 2;
            ModuleLog.error("MobileMarketingModule", "Can't execute operation if mandatory fields are null");
            return;
        }
        // The set is copied into a list because fetchContent takes a List; HashSet order is not
        // kept, so ids may be sent in any order.
        fetchContent(new ArrayList<>(collectContentIds));
        int i3 = index + 1;
        slot = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * A HashSet collapses duplicates: items with ids a, a and b yield the two ids a and b, so one
     * request covers every item that shares an id.
     */
    private static Set<String> collectContentIds(List<? extends MarketingItem> list) {
        HashSet<String> hashSet = new HashSet<>();
        for (MarketingItem next : list) {
            if (next != null) {
                int i = slot + 25;
                index = i % 128;
                String contentId = next.getContentId();
                if (i % 2 == 0) {
                    int i2 = 39 / 0;
                }
                if (contentId != null && !contentId.isEmpty()) {
                    index = (slot + 105) % 128;
                    hashSet.add(next.getContentId());
                    index = (slot + 117) % 128;
                    continue;
                }
            }
            // This line is reached for null items and for items whose id is null or empty; such
            // items stay in the list but receive no content.
            ModuleLog.debug("MobileMarketingModule", "Item ignored, no usable contentId", next);
        }
        return hashSet;
    }

    private void fetchContent(List<String> list) {
        int i = slot + 45;
        index = i % 128;
        if (i % 2 == 0) {
            ((MarketingContentLoader<?>) null).superHashCode();
        }
        // A missing callback stops the request before it is built, because neither success nor
        // failure could be reported.
        if (this.callback == null) {
            slot = (index + 13) % 128;
            if (slot % 2 == 0) {
                ModuleLog.error("MobileMarketingModule", "Can't execute request if service fields are null");
            } else {
                ModuleLog.error("MobileMarketingModule", "Can't execute request if service fields are null");
            }
            return;
        }
        try {
            FindMessageContentsViaCmsRequest request = new FindMessageContentsViaCmsRequest();
            // The request carries only the distinct ids that collectContentIds gathered.
            request.ids = list;
            // Decoded at runtime from encodedKeyChars.
            Object[] decoded = new Object[1];
            // decodeString writes its resulting String into decoded[0], which is then interned and
            // passed as the first argument of createRequest.
            decodeString(Color.argb(0, 0, 0, 0) + 63, (char) (ViewConfiguration.getScrollBarSize() >> 8), TextUtils.indexOf("", ""), decoded);
            BackendRequest backendRequest = this.backend.createRequest(((String) decoded[0]).intern(), HttpRequestType.POST, request, null, 0);
            ModuleLog.debug("MobileMarketingModule", "Getting CMS content");
            // Passing this as the listener routes the answer to this loader's onSuccess or
            // onFailure.
            this.backend.execute(backendRequest, this);
        } catch (BackendModuleException e) {
            ModuleLog.error("MobileMarketingModule", e, new Object[]{"BE exception while get cms content request"});
            this.callback.onError(new BackendModuleTechnicalErrorLibraryError(e));
        }
    }

    /**
     * Reports String as the value type; onSuccess relies on this when it casts the body to String.
     */
    @Override
    public final Class<String> getValueType() {
        slot = (index + 49) % 128;
        int i = index + 77;
        slot = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
            return String.class;
        }
        return String.class;
    }

    @Override
    public final void onSuccess(BackendRequest request, Object body, ResponseMetaDTO responseMeta) {
        boolean z = false;
        slot = (index + 45) % 128;
        if (slot % 2 != 0) {
            z = true;
        }
        handleResponse((String) body);
        if (z) {
            ((MarketingContentLoader<?>) null).superHashCode();
        }
        index = (slot + 111) % 128;
        if (index % 2 == 0) {
            int i = 58 / 0;
        }
    }

    private void handleResponse(String str) {
        slot = (index + 41) % 128;
        int i = slot % 2;
        populateItems(str);
        int i2 = index + 97;
        slot = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    private void populateItems(String str) {
        // JsonParser.parse accepts any JSON value, but only an object is used, because item ids
        // are looked up as its member names.
        JsonElement parse = new JsonParser().parse(str);
        if (JsonUtils.isObject(parse)) {
            JsonObject asJsonObject = parse.getAsJsonObject();
            ModuleLog.debug("MobileMarketingModule", "Populating items with RAW CMS data");
            for (T next : this.items) {
                int i3 = index + 71;
                slot = i3 % 128;
                MarketingItem marketingItem = next;
                if (marketingItem == null) {
                    continue;
                }
                // For example, the body {"a":{"t":1}} gives an item with id a the text {"t":1}; an
                // item whose id is absent or maps to JSON null keeps its previous content.
                JsonElement jsonElement = asJsonObject.get(marketingItem.getContentId());
                if (jsonElement != null && !jsonElement.isJsonNull()) {
                    index = (slot + 43) % 128;
                    marketingItem.setOriginalCMSContent(jsonElement.toString());
                }
            }
        }
        // This runs whether or not the body was a JSON object, so the callback is told that the
        // request completed in both cases.
        this.callback.onContentLoaded(this.items);
    }

    @Override
    public final void onFailure(BackendRequest request, BackendModuleError backendModuleError, ResponseMetaDTO responseMeta) {
        slot = (index + 19) % 128;
        // The error is logged together with the request and passed unchanged to the callback; the
        // items are left as they were.
        ModuleLog.error("MobileMarketingModule", backendModuleError, new Object[]{"Failed to download CMS content for:", request});
        this.callback.onError(backendModuleError);
        int i2 = slot + 3;
        index = i2 % 128;
        if (i2 % 2 == 0) {
            int i = 71 / 0;
        }
    }

    // XOR-decodes a string from encodedKeyChars under the shared decoder lock.
    private static void decodeString(int length, char key, int offset, Object[] result) {
        // The loop index is the shared static DecoderState.position, so the lock keeps concurrent
        // decodes from advancing each other's index.
        synchronized (DecoderState.lock) {
            char[] cArr = new char[length];
            DecoderState.position = 0;
            while (DecoderState.position < length) {
                // Each char is the encoded char at offset plus index, XORed with the low 32 bits
                // of index times decodeMultiplier and then with key; the cast to char keeps the
                // low 16 bits.
                cArr[DecoderState.position] = (char) (((int) (encodedKeyChars[DecoderState.position + offset] ^ (((long) DecoderState.position) * decodeMultiplier))) ^ key);
                DecoderState.position++;
            }
            result[0] = new String(cArr);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
