/*
 * Fetches wallet items from the backend and hands them to registered popups. requestWallet sends a
 * GET request with this object as its BackendResponseListener. A successful String response goes
 * through loadContent into the inherited parseMessages and handleMessages. The callback from
 * createItemsCallback then populates attributes, processes the items, stores them with the current
 * instant and gives each popup a filtered list. Failures at any stage go to every popup's onError,
 * and requestInFlight is set when a request starts and cleared on failure or when the callback
 * finishes; these shared fields are guarded by synchronizing on this.
 */
package app;

import android.media.AudioTrack;
import android.view.MotionEvent;

import ch.melrivel.scheme.sdk.model.SASMessageStatus;
import ch.melrivel.scheme.sdk.model.WalletMessageDataFromSAS;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;
import ch.melrivel.walletapp.lib.modules.backendcommunication.enums.HttpRequestType;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleTechnicalErrorLibraryError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleUnexpectedResponseError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleException;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.WalletItem;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.implementation.helpers.MarketingItemFilter;

import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;

import j$.time.Instant;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class MarketingWalletPresenter extends MarketingItemService
    implements BackendResponseListener
{

    // Control-flow counters: stateA always stays odd and stateB even, so every branch
    // that depends on their parity always takes the same path.
    private static int stateA = 1;
    private static int stateB = 0;
    // Character table and switches used by decryptString
    public static char[] decodeTable = {'\u0181', '\u0166', '\u0187', '\u0196', '\u0183', '\u018b', '\u018e', '\u0178',
            '\u0199', '\u0195', '\u018f', '\u0194', '\u0192', '\u018a', '\u0191', '\u0190', '\u0151', '\u0198',
            '\u0185', '\u0154', '\u0165', '\u0197', '\u0189'};
    public static boolean useDecodeTable = true;
    public static boolean useAltDecodeTable = true;
    /**
     * Subtracted from every table character that decryptString looks up, after the index lookup.
     */
    public static int decodeKey = 290;
    /**
     * Applied separately for each popup in notifyPopups, so each listener gets its own filtered
     * list.
     */
    private MarketingItemFilter filter;
    /**
     * Only iterated in this class; a non-empty set makes hasPendingRequests report true on its
     * own.
     */
    private HashSet<Object> pendingRequests = new HashSet<>();
    /**
     * A HashSet, so adding the same listener twice still notifies it only once per event.
     */
    private HashSet<MarketingItemsListener<WalletItem>> popups = new HashSet<>();
    /**
     * Written under the object lock by requestWallet and onRequestFailed and read under it by
     * isRequestInFlight; the callback clears it through resetRequestInFlight.
     */
    private boolean requestInFlight = false;
    private BackendClient backend;
    private MarketingItemStore<WalletItem> store;

    /**
     * Static bridge the anonymous callback uses to ask whether anyone is waiting for results
     * before an error is reported.
     */
    static boolean checkPendingRequests(MarketingWalletPresenter presenter)
    {
        int i = stateB + 65;
        stateA = i % 128;
        boolean result = presenter.hasPendingRequests();
        int j = stateB + 65;
        stateA = j % 128;
        return result;
    }

    /**
     * Clears the flag without taking the lock and always returns false; the callback calls it
     * after both success and error.
     */
    static boolean resetRequestInFlight(MarketingWalletPresenter presenter)
    {
        int i = stateB + 35;
        stateA = i % 128;
        presenter.requestInFlight = false;
        return false;
    }

    /**
     * Static bridge from the callback to the private popup error fan-out.
     */
    static void reportError(MarketingWalletPresenter presenter, ModuleError error)
    {
        int i = stateA + 31;
        stateB = i % 128;
        presenter.notifyPopupsError(error);
        int j = stateB + 81;
        stateA = j % 128;
    }

    /**
     * Static bridge from the callback to dispatchWallet, which stores the list and then notifies
     * popups.
     */
    static void reportItems(MarketingWalletPresenter presenter, List list)
    {
        int i = stateB + 3;
        stateA = i % 128;
        if (i % 2 == 0)
        {
            presenter.dispatchWallet(list);
            int unused = 31 / 0;
        } else
        {
            presenter.dispatchWallet(list);
        }
        int j = stateA + 59;
        stateB = j % 128;
        if (j % 2 != 0)
        {
            int unused = 97 / 0;
        }
    }

    /**
     * Builds a WalletItem from one JSON message: Gson parses it into WalletMessageDataFromSAS, and
     * the raw JSON text is kept on the item next to the parsed id, type, status and content id.
     */
    private static WalletItem parseWalletItem(JsonElement element)
    {
        WalletMessageDataFromSAS sas = GsonProvider.getGson().fromJson(element, WalletMessageDataFromSAS.class);
        WalletItem item = new WalletItem(sas.messageId);
        item.setMessageType(sas.messageType);
        item.setOriginalSASMessage(element.toString());
        // StringBuilder appends a null contentId as the text "null", so the id becomes "null" plus
        // the suffix rather than failing.
        String contentId = new StringBuilder().append(sas.contentId).append(getContentSuffix()).toString();
        SASMessageStatus messageStatus = sas.messageStatus;
        // ACTIVATED.equals is called on the constant, so a missing (null) status is safe and falls
        // to STORED like every other value.
        if (SASMessageStatus.ACTIVATED.equals(messageStatus))
        {
            int i = stateA + 115;
            stateB = i % 128;
            if (i % 2 != 0)
            {
                item.setStatus(SASMessageStatus.ACTIVATED);
                int unused = 0 / 0;
            } else
            {
                item.setStatus(SASMessageStatus.ACTIVATED);
            }
        } else
        {
            item.setStatus(SASMessageStatus.STORED);
        }
        item.setContentId(contentId);
        int j = stateA + 125;
        stateB = j % 128;
        return item;
    }

    /**
     * Reports true when pendingRequests holds an entry, and also when popups is non-empty;
     * requestWallet only sends a request when this holds.
     */
    private boolean hasPendingRequests()
    {
        int i = stateB + 83;
        stateA = i % 128;
        if (i % 2 == 0)
        {
            boolean empty = pendingRequests.isEmpty();
            int length = ((Object[]) null).length;
            if (!empty)
            {
                return true;
            }
        } else if (!pendingRequests.isEmpty())
        {
            return true;
        }
        boolean result = true;
        if (popups.isEmpty())
        {
            int j = stateB + 61;
            stateA = j % 128;
            result = j % 2 == 0;
            int k = stateA + 17;
            stateB = k % 128;
        }
        return result;
    }

    /**
     * Sends the wallet GET request only while someone can receive the outcome; the whole send
     * happens under the object lock, so the in-flight flag and the request creation stay
     * consistent with other synchronized calls.
     */
    public final void requestWallet()
    {
        synchronized (this)
        {
            if (hasPendingRequests())
            {
                requestInFlight = true;
                HttpRequestType type = HttpRequestType.GET;
                try
                {
                    BackendClient client = this.backend;
                    float minVolume = AudioTrack.getMinVolume();
                    // The offset is 127 minus the sign of the minimum volume, so 126, 127 or 128;
                    // decodeTable has 23 entries, so every byte plus this offset must fall between
                    // 0 and 22.
                    int offset = 127 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    byte[] bytes = {-124, -125, -121, -121, -123, -119, -111, -118, -125, -105, -123, -118, -118, -125,
                            -117, -111, -118, -116, -125, -117, -113, -124, -118, -106, -107, -125, -124, -123, -110,
                            -122, -116, -115, -111, -108, -108, -110, -111, -125, -109, -122, -110, -116, -125, -118,
                            -111, -125, -112, -113, -114, -115, -124, -116, -123, -117, -118};
                    Object[] out = new Object[1];
                    // The decoded text becomes the request path passed to createRequest.
                    decryptString(offset, bytes, null, null, out);
                    BackendRequest request = client.createRequest(((String) out[0]).intern(), type, null, null, 0);
                    AppLogger.info("MobileMarketingModule", "Getting wallet");
                    // This object is passed as the listener whose onRequestSucceeded and
                    // onRequestFailed handle the outcome.
                    this.backend.execute(request, this);
                }
                catch (BackendModuleException e)
                {
                    // A failure to build or send the request is logged, the flag is cleared and
                    // popups get the exception wrapped as a technical library error, so callers
                    // never wait on a request that was never sent.
                    AppLogger.error("MobileMarketingModule", e,
                            new Object[]{"BE exception during get wallet request"});
                    requestInFlight = false;
                    notifyPopupsError(new BackendModuleTechnicalErrorLibraryError(e));
                }
                return;
            }
            // Reached when hasPendingRequests is false; nothing is sent and requestInFlight keeps
            // its previous value.
            AppLogger.error("MobileMarketingModule", "Can't execute request if service fields are null");
        }
    }

    /**
     * Returns a callback that captures this presenter and routes its results back through the
     * static bridge methods.
     */
    @Override
    final ItemsCallback<WalletItem> createItemsCallback()
    {
        ItemsCallback<WalletItem> callback;
        synchronized (this)
        {
            final MarketingWalletPresenter presenter = this;
            callback = new ItemsCallback<WalletItem>() {

                @Override
                public final void onItemsReceived(List<WalletItem> list)
                {
                    try
                    {
                        // Attributes are filled in before processItems and reportItems, so stored
                        // and delivered items already carry them.
                        List items = MarketingWalletPresenter.populateItemAttributes(list);
                        presenter.processItems(items);
                        MarketingWalletPresenter.reportItems(presenter, items);
                    }
                    catch (JsonSyntaxException e)
                    {
                        // A JSON parse failure while populating attributes is logged and, if
                        // anyone is waiting, delivered as an unexpected-response error instead of
                        // items.
                        AppLogger.error("WalletService", e, new Object[]{"Error populating item attributes"});
                        if (MarketingWalletPresenter.checkPendingRequests(presenter))
                        {
                            MarketingWalletPresenter.reportError(presenter, new BackendModuleUnexpectedResponseError(e));
                        }
                    }
                    finally
                    {
                        // Runs whether items were delivered or parsing failed, so the in-flight
                        // flag cannot stay set after this callback.
                        MarketingWalletPresenter.resetRequestInFlight(presenter);
                    }
                }

                @Override
                public final void onError(ModuleError error)
                {
                    // With nobody waiting, the error is only logged.
                    if (MarketingWalletPresenter.checkPendingRequests(presenter))
                    {
                        MarketingWalletPresenter.reportError(presenter, error);
                    } else
                    {
                        AppLogger.error("MobileMarketingModule",
                                "No usable delegate found in WalletService.getCMSDelegate");
                    }
                    MarketingWalletPresenter.resetRequestInFlight(presenter);
                }
            };
        }
        return callback;
    }

    /**
     * Stores the list first and then notifies popups, so the store already holds the items when
     * listeners react.
     */
    private void dispatchWallet(List<WalletItem> list)
    {
        int i = stateA + 121;
        stateB = i % 128;
        storeWallet(list);
        notifyPopups(list);
        int j = stateA + 109;
        stateB = j % 128;
        if (j % 2 != 0)
        {
            ((MarketingWalletPresenter) null).superHashCode();
        }
    }

    private void storeWallet(List<WalletItem> list)
    {
        int i = stateA + 57;
        stateB = i % 128;
        // Each stored batch is stamped with the instant it was stored.
        store.storeItems(list, Instant.now());
        int j = stateA + 115;
        stateB = j % 128;
    }

    // Decodes an obfuscated string from the given index array into out[0]
    private static void decryptString(int offset, byte[] bytes, int[] ints, char[] chars, Object[] out)
    {
        // All decoding shares StringDecoderState's counters, so the shared lock keeps concurrent
        // calls from overwriting each other's index and length.
        Object lock = StringDecoderState.lock;
        String result;
        synchronized (lock)
        {
            char[] table = decodeTable;
            int key = decodeKey;
            if (useDecodeTable)
            {
                // Reads the input from the last element to the first, so output position 0 uses
                // the final byte; each char is the table entry at byte plus offset, minus
                // decodeKey.
                char[] decoded = new char[StringDecoderState.length = bytes.length];
                StringDecoderState.index = 0;
                while (StringDecoderState.index < StringDecoderState.length)
                {
                    decoded[StringDecoderState.index] = (char) (table[bytes[StringDecoderState.length - 1
                            - StringDecoderState.index] + offset] - key);
                    StringDecoderState.index++;
                }
                result = new String(decoded);
            } else if (useAltDecodeTable)
            {
                // These branches read the char or int arrays and subtract the offset instead of
                // adding it; callers here pass only the byte array.
                char[] decoded = new char[StringDecoderState.length = chars.length];
                StringDecoderState.index = 0;
                while (StringDecoderState.index < StringDecoderState.length)
                {
                    decoded[StringDecoderState.index] = (char) (table[chars[StringDecoderState.length - 1
                            - StringDecoderState.index] - offset] - key);
                    StringDecoderState.index++;
                }
                result = new String(decoded);
            } else
            {
                char[] decoded = new char[StringDecoderState.length = ints.length];
                StringDecoderState.index = 0;
                while (StringDecoderState.index < StringDecoderState.length)
                {
                    decoded[StringDecoderState.index] = (char) (table[ints[StringDecoderState.length - 1
                            - StringDecoderState.index] - offset] - key);
                    StringDecoderState.index++;
                }
                result = new String(decoded);
            }
        }
        out[0] = result;
    }

    /**
     * Produces the fixed suffix appended to every content id in parseWalletItem; both branches
     * decode the same byte array and differ only in how the offset is derived.
     */
    private static String getContentSuffix()
    {
        int i = stateB + 119;
        stateA = i % 128;
        Object suffix;
        if (i % 2 != 0)
        {
            int offset = 126 - MotionEvent.axisFromString("");
            byte[] bytes = {-119, -125, -122, -120, -121, -122, -123, -124, -125, -126, -127};
            Object[] out = new Object[1];
            decryptString(offset, bytes, null, null, out);
            suffix = out[0];
        } else
        {
            int offset = 74 % MotionEvent.axisFromString("");
            byte[] bytes = {-119, -125, -122, -120, -121, -122, -123, -124, -125, -126, -127};
            Object[] out = new Object[1];
            decryptString(offset, bytes, null, null, out);
            suffix = out[0];
        }
        // Interning makes repeated calls share one String instance.
        return ((String) suffix).intern();
    }

    private void dispatchContent(String s)
    {
        int i = stateB + 23;
        stateA = i % 128;
        handleMessages(parseMessages(s));
        int j = stateB + 53;
        stateA = j % 128;
    }

    /**
     * Holds the object lock while the inherited parseMessages and handleMessages process the
     * response body.
     */
    private void loadContent(String s)
    {
        synchronized (this)
        {
            dispatchContent(s);
        }
    }

    /**
     * Converts one JSON element through the same parseWalletItem path as deserialize, so both
     * produce identical items.
     */
    @Override
    public final MarketingItem toMarketingItem(JsonElement element)
    {
        int i = stateA + 99;
        stateB = i % 128;
        WalletItem item = parseWalletItem(element);
        int j = stateB + 63;
        stateA = j % 128;
        if (j % 2 != 0)
        {
            return item;
        }
        int unused = 88 / 0;
        return item;
    }

    @Override
    public final Object deserialize(JsonElement element)
    {
        int i = stateB + 111;
        stateA = i % 128;
        WalletItem item = parseWalletItem(element);
        if (i % 2 == 0)
        {
            int length = ((Object[]) null).length;
        }
        return item;
    }

    /**
     * The response is cast to String; any other type throws ClassCastException before content is
     * loaded.
     */
    @Override
    public final void onRequestSucceeded(BackendRequest request, Object response, ResponseMetaDTO meta)
    {
        int i = stateA + 95;
        stateB = i % 128;
        loadContent((String) response);
        int j = stateB + 55;
        stateA = j % 128;
        if (j % 2 == 0)
        {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Sets the backend, store and the inherited resolver and handler; the filter and first popup
     * are left to the public constructor.
     */
    private MarketingWalletPresenter(BackendClient backend, MarketingItemStore<WalletItem> store, AttributeResolver resolver, MarketingItemHandler<WalletItem> handler)
    {
        this.backend = backend;
        this.store = store;
        this.resolver = resolver;
        this.handler = handler;
    }

    public MarketingWalletPresenter(BackendClient backend, MarketingItemsListener<WalletItem> popup, MarketingItemStore<WalletItem> store, AttributeResolver resolver, MarketingItemHandler<WalletItem> handler, MarketingItemFilter filter)
    {
        this(backend, store, resolver, handler);
        // A null popup is skipped by addPopup, so the presenter can start with no listeners.
        addPopup(popup);
        this.filter = filter;
    }

    /**
     * Synchronized so registration cannot interleave with a request decision in requestWallet.
     */
    public final void addPopup(MarketingItemsListener popup)
    {
        synchronized (this)
        {
            if (popup != null)
            {
                popups.add(popup);
            }
        }
    }

    public final boolean isRequestInFlight()
    {
        boolean inFlight;
        synchronized (this)
        {
            inFlight = this.requestInFlight;
        }
        return inFlight;
    }

    /**
     * Passes the unfiltered list to MarketingItemFilter once per popup, so filtering work grows
     * with the number of listeners.
     */
    private void notifyPopups(List<WalletItem> list)
    {
        int i = stateB + 3;
        stateA = i % 128;
        Iterator<Object> iterator;
        if (i % 2 == 0)
        {
            iterator = pendingRequests.iterator();
            ((MarketingWalletPresenter) null).superHashCode();
        } else
        {
            iterator = pendingRequests.iterator();
        }
        while (iterator.hasNext())
        {
            iterator.next();
        }
        Iterator<MarketingItemsListener<WalletItem>> popupIterator = popups.iterator();
        while (popupIterator.hasNext())
        {
            popupIterator.next().onItemsLoaded(MarketingItemFilter.getFilteredItems(list, filter));
            int j = stateA + 89;
            stateB = j % 128;
        }
    }

    /**
     * Every registered popup receives the same error object, in HashSet iteration order.
     */
    private void notifyPopupsError(ModuleError error)
    {
        Iterator<Object> iterator = pendingRequests.iterator();
        while (iterator.hasNext())
        {
            int i = stateA + 13;
            stateB = i % 128;
            iterator.next();
        }
        Iterator<MarketingItemsListener<WalletItem>> popupIterator = popups.iterator();
        while (popupIterator.hasNext())
        {
            int i = stateB + 101;
            stateA = i % 128;
            if (i % 2 == 0)
            {
                popupIterator.next().onError(error);
                int unused = 77 / 0;
                continue;
            }
            popupIterator.next().onError(error);
        }
    }

    /**
     * Logs the backend error, notifies popups and clears the flag under the lock, matching the
     * success path's final state.
     */
    @Override
    public final void onRequestFailed(BackendRequest request, BackendModuleError error, ResponseMetaDTO meta)
    {
        synchronized (this)
        {
            AppLogger.error("MobileMarketingModule", error, new Object[0]);
            notifyPopupsError(error);
            requestInFlight = false;
        }
    }

    /**
     * Always returns String.class, the type onRequestSucceeded expects its response to have.
     */
    @Override
    public final Class<String> getItemClass()
    {
        int i = stateB + 83;
        stateA = i % 128;
        int j = stateA + 29;
        stateB = j % 128;
        if (j % 2 == 0)
        {
            return String.class;
        }
        ((MarketingWalletPresenter) null).superHashCode();
        return String.class;
    }

    private int superHashCode()
    {
        return super.hashCode();
    }
}
