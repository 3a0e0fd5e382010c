/*
 * Fetches marketplace items from the backend with a GET request, turns each JSON element into a
 * MarketplaceItem, then caches the items and hands a filtered list to each registered delegate.
 * startRequest builds the URL from the opt-in flag and location in marketingSettings and registers
 * this object as the response listener. A success reply goes through the inherited parseResponse
 * and processResponse, and the resulting items arrive at onItemsReceived through a
 * DropdownCallback. The requestInProgress flag is set when a request starts and cleared on each
 * failure path or once the items are handled. The base URL and the content-id suffix are rebuilt
 * at runtime by decode from static companion data under a shared lock.
 */
package o

import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import ch.melrivel.scheme.sdk.model.MarketplaceMessageDataFromSAS
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO
import ch.melrivel.walletapp.lib.modules.backendcommunication.enums.HttpRequestType
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleTechnicalErrorLibraryError
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleUnexpectedResponseError
import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleException
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketplaceItem
import ch.melrivel.walletapp.lib.modules.mobilemarketing.implementation.helpers.MarketingItemFilter
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException
import java.time.Instant
import java.util.HashSet

/**
* Loads the marketplace CMS data and passes it on to the registered delegates.
*/
class MarketplaceDropdownPopup private constructor(backendService: BackendService?, marketingSettings: MarketingSettings?, itemCache: ItemCache<MarketplaceItem?>?, attributeResolver: AttributeResolver?, itemRepository: ItemRepository<MarketplaceItem?>?, urlHelper: UrlHelper?) :
    CmsServiceBase(), BackendResponseListener {
    /**
     * Counted by hasDelegates and iterated by the notify methods, but nothing shown here adds to
     * it.
     */
    private val listeners: MutableSet<Any?> = HashSet()
    /**
     * A HashSet, so registering the same delegate twice keeps a single entry; each entry receives
     * errors and filtered item lists.
     */
    private val delegates: MutableSet<CmsDelegate<MarketplaceItem?>> = HashSet()
    private var backendService: BackendService?
    private var marketingSettings: MarketingSettings? = null
    private var itemCache: ItemCache<MarketplaceItem?>?
    private var itemFilter: MarketingItemFilter? = null
    /**
     * Read by isRequestInProgress without taking the lock.
     */
    private var requestInProgress = false

    /**
     * Add delegate.
     */
    fun addDelegate(delegate: CmsDelegate<*>?) {
        // Uses the same instance monitor as startRequest, the response handlers and
        // createItemsCallback.
        synchronized(this) {
            // A null delegate is ignored. The cast is unchecked, so a delegate with another type
            // argument is accepted here without any error.
            if (delegate != null) {
                delegates.add(
                    delegate as CmsDelegate<MarketplaceItem?>
                )
            }
        }
    }

    /**
     * Start request to retrieve CMS data for marketplace.
     */
    fun startRequest() {
        synchronized(this) {
            // A request needs at least one listener or delegate plus settings. Otherwise it only
            // logs and returns, leaving requestInProgress unchanged.
            if (!hasDelegates() || marketingSettings == null) {
                AppLog.logMessage(TAG, "Can't execute request if service fields are null")
                return
            }
            // Set before the request is created so callers polling isRequestInProgress see true
            // while it runs; the catch below resets it.
            requestInProgress = true
            val httpRequestType = HttpRequestType.GET
            try {
                val requestDTO = backendService!!.createRequest(
                    buildRequestUrl(),
                    httpRequestType,
                    null,
                    null,
                    0
                )
                // Passing this as the listener routes the outcome to onRequestSuccess or
                // onRequestFailure.
                backendService!!.executeRequest(requestDTO, this)
            } catch (bmex: BackendModuleException) {
                AppLog.logError(TAG, bmex, "BE exception while get marketplace request")
                requestInProgress = false
                this.notifyError(BackendModuleTechnicalErrorLibraryError(bmex))
            }
        }
    }

    /**
     * The reply is delivered as a String, which onRequestSuccess relies on when it casts
     * responseData.
     */
    override fun getValueType(): Class<String> {
        return String::class.java
    }

    /**
     * Both parse hooks yield the same MarketplaceItem, so generic and marketing-item parsing stay
     * consistent.
     */
    override fun parseJsonElement(element: JsonElement): Any {
        return parseMarketplaceItem(element)
    }

    override fun parseMarketingItem(element: JsonElement): MarketingItem {
        return parseMarketplaceItem(element)
    }

    override fun onRequestSuccess(requestDTO: BackendRequest?, responseData: Any?, responseMetaDTO: ResponseMetaDTO?) {
        // Reply data that is not a String or null makes this cast throw ClassCastException.
        onResponseReceived(responseData as String?)
    }

    private fun onResponseReceived(json: String?) {
        // Holding the instance lock keeps response processing from overlapping startRequest or
        // failure handling.
        synchronized(this) {
            handleResponse(json)
        }
    }

    private fun handleResponse(json: String?) {
        processResponse(parseResponse(json))
    }

    override fun onRequestFailure(
        requestDTO: BackendRequest?,
        error: BackendModuleError?,
        responseMetaDTO: ResponseMetaDTO?
    ) {
        // Delegates are notified before the flag is cleared, so during onError the request still
        // reports itself as in progress.
        synchronized(this) {
            AppLog.logError(TAG, error)
            this.notifyError(error)
            requestInProgress = false
        }
    }

    @Throws(JsonSyntaxException::class)
    private fun parseMarketplaceItem(data: JsonElement): MarketplaceItem {
        // Gson may throw JsonSyntaxException for a malformed element. A JSON null element yields
        // null, which the !! below turns into a NullPointerException.
        val messageDataFromSAS =
            GsonProvider.getGson()!!.fromJson(
                data,
                MarketplaceMessageDataFromSAS::class.java
            )
        val marketItem = MarketplaceItem(messageDataFromSAS!!.messageTypeId)
        marketItem.setMessageType(messageDataFromSAS.messageType)
        // The raw JSON of the element is kept alongside the parsed fields.
        marketItem.setOriginalSASMessage(data.toString())
        // The content id is contentId followed by the decoded suffix; a null contentId is rendered
        // by the string template as the text "null".
        marketItem.setContentId("${messageDataFromSAS.contentId}${getContentIdSuffix()}")
        return marketItem
    }

    override fun createItemsCallback(): ItemsCallback<MarketplaceItem?> {
        synchronized(this) {
            // Each call creates a fresh callback bound to this instance.
            return DropdownCallback()
        }
    }

    /**
     * In case of successful response.
     */
    private fun onItemsReceived(data: List<MarketplaceItem?>) {
        try {
            // Attribute population can throw JsonSyntaxException, which the catch below turns into
            // an unexpected-response error.
            val processedItems = CmsServiceBase.populateItemAttributes(data)
            // The inherited onItemsLoaded hook runs before the items are cached and sent to
            // delegates.
            onItemsLoaded(processedItems)
            updateItems(processedItems)
        } catch (gson: JsonSyntaxException) {
            AppLog.logError("MarketplaceService", gson, "Error populating item attributes")
            // The error is only reported when someone is registered to receive it.
            if (hasDelegates()) {
                notifyError(BackendModuleUnexpectedResponseError(gson))
            }
        } finally {
            // Runs on success, on the caught parse error and also when any other exception
            // propagates.
            requestInProgress = false
        }
    }

    /**
     * Notify all delegates.
     */
    private fun notifyError(errorCause: ModuleError?) {
        // Plain listeners are only walked through, not notified.
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            iterator.next()
        }
        // Every delegate receives the same error object.
        for (delegate in delegates) {
            delegate.onError(errorCause)
        }
    }

    private fun notifyItems(items: List<MarketplaceItem?>) {
        // Plain listeners are only walked through, not notified.
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            iterator.next()
        }
        for (delegate in delegates) {
            // The filter is applied separately for each delegate, using the same itemFilter each
            // time.
            delegate.onItemsUpdated(
                MarketingItemFilter.getFilteredItems(
                    items,
                    itemFilter
                )
            )
        }
    }

    /**
     * Store latest marketplace CMS data.
     */
    private fun cacheItems(marketplaceItemList: List<MarketplaceItem?>) {
        // The list is stored with the current instant, which gives the cache a time for the stored
        // data.
        itemCache!!.put(marketplaceItemList, Instant.now())
    }

    /**
     * Store the items and pass them on to the delegates.
     */
    private fun updateItems(marketplaceItemList: List<MarketplaceItem?>) {
        // Caching comes first, so a delegate that reads the cache while notified sees the new
        // list.
        cacheItems(marketplaceItemList)
        notifyItems(marketplaceItemList)
    }

    /**
     * Return if any delegate or listener is added.
     */
    private fun hasDelegates(): Boolean {
        // True when either set is non-empty, so a listener alone is enough to allow requests.
        return !listeners.isEmpty() || !delegates.isEmpty()
    }

    /**
     * Builds the request URL with the opt-in and location parameters.
     */
    private fun buildRequestUrl(): String {
        // Each decode argument is computed from platform calls and constants; the decoded,
        // interned string is the base URL.
        val offset = (ViewConfiguration.getEdgeSlop() shr 16) + 914822454
        val shift = (120 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toShort()
        val key = (-1 - TextUtils.lastIndexOf("", '0')).toByte()
        val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val lengthSeed = (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1) - 126
        val charSeed = -1481300120 - TextUtils.indexOf("", "", 0)
        val out = arrayOfNulls<Any>(1)
        decode(offset, shift, key, lengthSeed, charSeed, out)
        // Adds three query parameters from the settings via toString; for example, an opt-in of
        // true becomes isOptin=true and a latitude of 47.5 becomes latitude=47.5.
        return UrlHelper.parseUri((out[0] as String).intern())
            .buildUpon()
            .appendQueryParameter(
                "isOptin",
                marketingSettings!!.isOptIn().toString()
            )
            .appendQueryParameter("latitude", marketingSettings!!.getLatitude().toString())
            .appendQueryParameter(
                "longitude",
                marketingSettings!!.getLongitude().toString()
            )
            .build()
            .toString()
    }

    /**
     * Suffix appended to the content id of each item.
     */
    private fun getContentIdSuffix(): String {
        // Derives the decode arguments for the suffix in the same way as buildRequestUrl.
        val offset = 914822443 - (ViewConfiguration.getPressedStateDuration() shr 16)
        val shift = (-103 - TextUtils.indexOf("", '0', 0)).toShort()
        val key = (ViewConfiguration.getKeyRepeatDelay() shr 16).toByte()
        val complexValue = TypedValue.complexToFloat(0)
        val lengthSeed = (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) - 126
        val charSeed = -1481300140 - View.resolveSizeAndState(0, 0, 0)
        val out = arrayOfNulls<Any>(1)
        decode(offset, shift, key, lengthSeed, charSeed, out)
        return (out[0] as String).intern()
    }

    /**
     * Decodes a protected string from the static data and stores it in out[0].
     */
    private fun decode(offset: Int, shift: Short, key: Byte, lengthSeed: Int, charSeed: Int, out: Array<Any?>) {
        // DecoderState fields are shared static scratch state, so the global lock keeps concurrent
        // decodes from interleaving position and previous.
        val result = synchronized(DecoderState.lock) {
            val builder = StringBuilder()
            // When lengthSeed plus lengthAdjust equals -1, the length is read from the data table
            // at offsetBase + offset instead.
            var length = lengthSeed + lengthAdjust
            val lengthFromData: Int
            if (length == -1) {
                lengthFromData = 1
            } else {
                lengthFromData = 0
            }
            if (lengthFromData != 0) {
                if (byteData != null) {
                    // byteData takes priority; shortData is used only when byteData is null. The
                    // sum is truncated to the array's element width before use.
                    length = (byteData!![offsetBase + offset] + lengthAdjust).toByte().toInt()
                } else {
                    length = (shortData!![offsetBase + offset] + lengthAdjust).toShort().toInt()
                }
            }
            // A length of zero or less leaves the builder empty, so an empty string is returned.
            if (length > 0) {
                // Reading starts at the last entry of the run and moves backward; the first
                // character comes from charSeed + keyBase rather than from the table.
                DecoderState.position = offset + length - 2 + offsetBase + lengthFromData
                DecoderState.current = (charSeed + keyBase).toChar()
                builder.append(DecoderState.current)
                DecoderState.previous = DecoderState.current
                DecoderState.index = 1
                while (DecoderState.index < length) {
                    if (byteData != null) {
                        val value = byteData!![DecoderState.position--]
                        // Each further character is the previous character's code plus the table
                        // entry after adding shift, truncating and XOR-ing with key.
                        DecoderState.current =
                            (DecoderState.previous.code + ((value + shift).toByte().toInt() xor key.toInt())).toChar()
                    } else {
                        val value = shortData!![DecoderState.position--]
                        DecoderState.current =
                            (DecoderState.previous.code + ((value + shift).toShort().toInt() xor key.toInt())).toChar()
                    }
                    builder.append(DecoderState.current)
                    DecoderState.previous = DecoderState.current
                    DecoderState.index++
                }
            }
            // The string is built inside the lock, and only the finished value is written to out.
            builder.toString()
        }
        out[0] = result
    }

    /**
     * Return if request is in progress.
     */
    fun isRequestInProgress(): Boolean {
        return requestInProgress
    }

    /**
     * An inner class, so it reads and clears the outer instance's flag and delegate sets directly.
     */
    private inner class DropdownCallback : ItemsCallback<MarketplaceItem?> {
        /**
         * In case of failed response.
         */
        override fun onFailure(error: ModuleError?) {
            // When nobody is registered, the failure is only logged.
            if (hasDelegates()) {
                this@MarketplaceDropdownPopup.notifyError(error)
            } else {
                AppLog.logMessage(TAG, "No usable delegate found in MarketplaceService.getCMSDelegate")
            }
            // Cleared without taking the instance lock, unlike onRequestFailure.
            requestInProgress = false
        }

        override fun onSuccess(data: List<MarketplaceItem?>) {
            this@MarketplaceDropdownPopup.onItemsReceived(data)
        }
    }

    /**
     * attributeResolver and itemRepository are inherited properties set here along with this
     * class's own fields.
     */
    init {
        this.backendService = backendService
        this.marketingSettings = marketingSettings
        this.itemCache = itemCache
        this.attributeResolver = attributeResolver
        this.itemRepository = itemRepository
    }

    /**
     * Builds through the primary constructor, then registers delegate (a null one is ignored) and
     * stores the item filter used by notifyItems.
     */
    constructor(
        backendServiceConfiguration: BackendService?,
        mobileMarketingDelegate: MarketingSettings?,
        delegate: CmsDelegate<*>?,
        dropdownDialogEnabled: ItemCache<MarketplaceItem?>?,
        cmsFolder: AttributeResolver?,
        mScope: ItemRepository<MarketplaceItem?>?,
        filterSettings: MarketingItemFilter?,
        mCoroutineDispatcher: UrlHelper?
    ) : this(backendServiceConfiguration, mobileMarketingDelegate, dropdownDialogEnabled, cmsFolder, mScope, mCoroutineDispatcher) {
        addDelegate(delegate)
        itemFilter = filterSettings
    }

    companion object {
        private const val TAG = "MobileMarketingModule"

        /**
         * Static, mutable data read only by decode; clearing it makes decode fall back to
         * shortData.
         */
        var byteData: ByteArray? = byteArrayOf(
            -114, 120, 98, 121, 80, 105, 110, 83, 117, -121,
            75, -65, -118, -118, 125, -124, -124, -105, -126, -127,
            -103, 124, -58, 68, -106, -122, -114, 118, -120, -106,
            -128, -58, 68, -119, -107, -128, -122, -125, -119, -122,
            -70, 102, 121, -101, 115, -107, 127, -118, -55, -123,
            -120, 68, -49, 82, -118, -126, 123, -116, -107, 122,
            -52, 82, 127, -121, -113, -128, -124, -118, -103, 124,
            -126
        )
        var shortData: ShortArray? = null
        /**
         * offsetBase, keyBase and lengthAdjust are added by decode to the table index, the first
         * character and the length respectively.
         */
        var offsetBase = -914822443
        var keyBase = 1481300235
        var lengthAdjust = 125
    }
}
