/*
 * Fetches marketing items from the backend with a GET request built from the current
 * MarketingSettings, turns the response into JalleRiaItem objects and hands them to registered
 * listeners. fetchJalleRia builds the URL, sets the loading flag and passes itself as the request
 * callback. onSuccess sends the response text through the inherited parseItems and processItems
 * steps, and the callback from createItemsCallback prepares, filters, caches and publishes the
 * items. Errors on any of these paths reach every listener through notifyError and clear the
 * loading flag. Two strings, the endpoint text and a contentId suffix, are rebuilt at run time by
 * decrypt from the key table in the companion object.
 */
package jalleria

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import ch.melrivel.scheme.sdk.model.JalleriaMessageDataFromSAS
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO
import ch.melrivel.walletapp.lib.modules.backendcommunication.enums.HttpRequestType
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleTechnicalErrorLibraryError
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleUnexpectedResponseError
import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleException
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.JalleRiaItem
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException

class JalleRiaService(
    private val service: BackendService,
    settings: MarketingSettings?,
    listener: JalleRiaListener?,
    attributeResolver: AttributeResolver,
    itemCache: ItemCache<JalleRiaItem>,
    endpointResolver: EndpointResolver,
    listIds: List<String>
) : MarketingItemService(), BackendRequestCallback {

    /**
     * decrypt reads and writes these shared values, and parseJalleRiaItem and buildRequestUrl both
     * depend on them.
     */
    companion object {
        /**
         * charBase is added to firstChar to give the first character of every decoded string.
         */
        @JvmField
        var charBase: Int = -1831060837

        /**
         * shortKeys is read only when keyBytes is null; if both are null, the !! in decrypt throws
         * NullPointerException.
         */
        @JvmField
        var shortKeys: ShortArray? = null

        @JvmField
        var keyBytes: ByteArray? = byteArrayOf(-76, 89, -87, -94, -89, 116, -73, -83, -89, 110, -68, -28, -10, 38, 41,
            36, -5, -12, 34, 36, -3, -29, 102, -12, 36, -4, 20, -6, -12, 34, -28, 102, -5, -9, 34, 36, 33, -5, 36,
            -24, 68, 43, 9, 17, -9, 45, -8, -69, 39, -6, 102, -67, 48, -8, 32, 41, -2, -9, 40, -66, 48, 45, 37, -3,
            34, 38, -8, 11, 46, 32)

        /**
         * keyOffset is added to each start value to find a position in the key table.
         */
        @JvmField
        var keyOffset: Int = 1494396069

        /**
         * lengthBias is added to lengthBase to get the string length, and to a table entry when
         * that length comes out as -1.
         */
        @JvmField
        var lengthBias: Int = 87

        /**
         * Maps one raw JSON element to a JalleRiaItem and keeps the unparsed JSON text in
         * originalSASMessage, so the full message is still available after only a few fields are
         * copied out.
         */
        private fun parseJalleRiaItem(itemObj: JsonElement): JalleRiaItem {
            val sasPayload = GsonProvider.gson().fromJson<JalleriaMessageDataFromSAS>(
                itemObj,
                JalleriaMessageDataFromSAS::class.java
            )
            // listId goes into the JalleRiaItem constructor and is later compared against listIds
            // in filterByListIds.
            val listId = sasPayload.listId
            // If sasPayload.contentId is null, StringBuilder.append writes the text "null" before
            // the suffix.
            val contentId = StringBuilder().append(sasPayload.contentId).append(contentIdSuffix()).toString()
            val item = JalleRiaItem(listId)
            item.messageType = sasPayload.messageType
            item.originalSASMessage = itemObj.toString()
            item.contentId = contentId
            return item
        }

        private fun contentIdSuffix(): String {
            // The arguments are built from environment calls that yield fixed values
            val start = -1494396069 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val complexToFloat = TypedValue.complexToFloat(0)
            val shift = ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) - 126).toShort()
            val mask = (KeyEvent.keyCodeFromString("") - 41).toByte()
            val complexToFloat1 = TypedValue.complexToFloat(0)
            val lengthBase = -88 - (if (complexToFloat1 > 0.0f) 1 else if (complexToFloat1 == 0.0f) 0 else -1)
            val firstChar = TextUtils.indexOf("", "", 0) + 1831060932
            val decoded = arrayOfNulls<Any>(1)
            decrypt(start, shift, mask, lengthBase, firstChar, decoded)
            // intern makes repeated calls return the same String instance.
            return (decoded[0] as String).intern()
        }

        // Decodes an obfuscated string from the key table and stores it in out[0]
        private fun decrypt(start: Int, shift: Short, mask: Byte, lengthBase: Int, firstChar: Int, out: Array<Any?>) {
            val result: String
            synchronized(StringCipherState.lock) {
                val builder = StringBuilder()
                // For example, a lengthBase of -88 plus a lengthBias of 87 gives -1, which takes
                // the table branch on the next lines.
                var length = lengthBase + lengthBias
                val fromTable = length == -1
                if (fromTable) {
                    if (keyBytes != null) {
                        // The table entry plus lengthBias is cut to a byte (or a short), so the
                        // result can wrap and come out zero or negative, which produces an empty
                        // string.
                        length = (keyBytes!![keyOffset + start] + lengthBias).toByte().toInt()
                    } else {
                        length = (shortKeys!![keyOffset + start] + lengthBias).toShort().toInt()
                    }
                }
                if (length > 0) {
                    // The index starts at the last key used and counts down. With length 3 and
                    // fromTable false, it starts at start + 1 + keyOffset, and the two loop passes
                    // read that key and the one below it.
                    StringCipherState.index = start + length - 2 + keyOffset + (if (fromTable) 1 else 0)
                    StringCipherState.current = (firstChar + charBase).toChar()
                    builder.append(StringCipherState.current)
                    StringCipherState.previous = StringCipherState.current
                    StringCipherState.count = 1
                    while (StringCipherState.count < length) {
                        if (keyBytes != null) {
                            val key = keyBytes!![StringCipherState.index--]
                            // Each new character is the previous character plus (key + shift),
                            // truncated and then XORed with mask. toChar keeps only 16 bits, so
                            // large sums wrap.
                            StringCipherState.current = (StringCipherState.previous.code +
                                    ((key + shift).toByte().toInt() xor mask.toInt())).toChar()
                        } else {
                            val key = shortKeys!![StringCipherState.index--]
                            StringCipherState.current = (StringCipherState.previous.code +
                                    ((key + shift).toShort().toInt() xor mask.toInt())).toChar()
                        }
                        builder.append(StringCipherState.current)
                        StringCipherState.previous = StringCipherState.current
                        StringCipherState.count++
                    }
                }
                // The string is built inside the lock because index, current, previous and count
                // in StringCipherState are shared by all callers.
                result = builder.toString()
            }
            out[0] = result
        }
    }

    /**
     * Being a HashSet, the set keeps an equal listener only once. Notification order is not
     * defined.
     */
    private val listeners: HashSet<JalleRiaListener> = HashSet<JalleRiaListener>()
    private val listIds: List<String>
    private var loading: Boolean = false
    private var settings: MarketingSettings? = null

    init {

        // A null listener is ignored by addListener, so the service can start with no listeners.
        // fetchJalleRia then only logs a failure until one is added.
        this.addListener(listener)
        this.settings = settings
        this.attributeResolver = attributeResolver
        this.itemCache = itemCache
        this.listIds = listIds
    }

    fun addListener(listener: JalleRiaListener?) {
        synchronized(this) {
            if (listener != null) {
                this.listeners.add(listener)
            }

        }
    }

    fun fetchJalleRia() {
        synchronized(this) {
            // Both conditions are needed: with no listeners the result has nowhere to go, and
            // buildRequestUrl dereferences settings with !!.
            if (this.hasListeners() && this.settings != null) {
                AppLog.logInfo("MobileMarketingModule", "Getting jalleRia")
                this.loading = true

                try {
                    val urlFull = this.buildRequestUrl()
                    val beRequest = this.service.createRequest(
                        urlFull,
                        HttpRequestType.GET,
                        null,
                        null,
                        0
                    )
                    // The service is its own callback, so the result arrives later in onSuccess or
                    // onFailure, which clear loading.
                    this.service.execute(beRequest, this)
                } catch (e: BackendModuleException) {
                    AppLog.logException(
                        "MobileMarketingModule",
                        e,
                        "BE exception during getHomeStreams request"
                    )
                    // A synchronous exception means no callback will run, so loading is reset here
                    // before listeners get the wrapped error.
                    this.loading = false
                    this.notifyError(BackendModuleTechnicalErrorLibraryError(e))
                }

            } else {
                AppLog.logFailure(
                    "MobileMarketingModule",
                    "Can't execute request if service fields are null"
                )
            }

        }
    }

    private fun buildRequestUrl(): String {
        // The arguments are built from environment calls that yield fixed values
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val start = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1494396059
        val shift = (TextUtils.getOffsetAfter("", 0) + 112).toShort()
        val mask = (Color.green(0) + 106).toByte()
        val lengthBase = -88 - (ViewConfiguration.getTouchSlop() shr 8)
        val firstChar = 1831060952 - TextUtils.indexOf("", "")
        val decoded = arrayOfNulls<Any>(1)
        decrypt(start, shift, mask, lengthBase, firstChar, decoded)
        // The decoded text becomes the base URI. Each flag is added as the text "true" or "false"
        // through Uri.Builder, which encodes the values.
        val uriBuilder = EndpointResolver.toUri((decoded[0] as String).intern())
            .buildUpon()
            .appendQueryParameter(
                "isOptin",
                this.settings!!.isOptIn().toString()
            )
            .appendQueryParameter(
                "latitude",
                this.settings!!.getLatitude().toString()
            )
            .appendQueryParameter(
                "longitude",
                this.settings!!.getLongitude().toString()
            )
            .appendQueryParameter(
                "isBle",
                this.settings!!.isBle().toString()
            )
            .appendQueryParameter(
                "isPush",
                this.settings!!.isPush().toString()
            )
            .appendQueryParameter(
                "isLocation",
                this.settings!!.isLocation().toString()
            )
        // balance is optional: when getBalance returns null, the parameter is left out rather than
        // sent as "null".
        if (this.settings!!.getBalance() != null) {
            uriBuilder.appendQueryParameter("balance", this.settings!!.getBalance().toString())
        }

        return uriBuilder.build().toString()
    }

    fun getLoading(): Boolean {
        synchronized(this) { return this.loading }
    }

    private fun hasListeners(): Boolean {
        return !this.listeners.isEmpty()
    }

    override fun onSuccess(completedRequest: BackendRequest, response: Any?, successResponseMeta: ResponseMetaDTO?) {
        // The response is cast to String?, the same type getValueType reports. A null response is
        // passed on as null.
        this.loadItems(response as String?)
    }

    /**
     * parseItem and parseMarketingItem both delegate to the same companion parser, so the two
     * paths build identical items.
     */
    override fun parseItem(itemObj: JsonElement): Any {
        return parseJalleRiaItem(itemObj)
    }

    override fun parseMarketingItem(itemObj: JsonElement): MarketingItem {
        return parseJalleRiaItem(itemObj)
    }

    override fun getValueType(): Class<String> {
        return String::class.java
    }

    private fun loadItems(response: String?) {
        this.processJson(response)
    }

    override fun onFailure(completedRequest: BackendRequest, e: BackendModuleError, errorResponseMeta: ResponseMetaDTO?) {
        AppLog.logException("MobileMarketingModule", e, "Get jalleRia error")
        this.notifyError(e)
        // This write happens outside the synchronized block that fetchJalleRia and getLoading
        // use.
        this.loading = false
    }

    override fun createItemsCallback(): ItemsCallback<JalleRiaItem> {
        return object : ItemsCallback<JalleRiaItem> {
            /**
             * The intermediate items go through MarketingItemService.prepareItems, then
             * filterByListIds, and are cached before listeners see them.
             */
            override fun onItemsLoaded(intermediateResult: List<JalleRiaItem>) {
                try {
                    val items = filterByListIds(MarketingItemService.prepareItems(intermediateResult), listIds)
                    cacheItems(items)
                    publish(items)
                } catch (e: JsonSyntaxException) {
                    AppLog.logException("JalleRiaService", e, "Error populating item attributes")
                    notifyError(BackendModuleUnexpectedResponseError(e))
                } finally {
                    loading = false
                }
            }

            override fun onError(result: ModuleError) {
                notifyError(result)
                loading = false
            }
        }
    }

    /**
     * An item is kept only when its listId is not among ids, so items from the configured listIds
     * are dropped. An empty ids list keeps every item.
     */
    private fun filterByListIds(intermediateResult: List<JalleRiaItem>, ids: List<String>): List<JalleRiaItem> {
        val filtered = ArrayList<JalleRiaItem>()
        for (item in intermediateResult) {
            val listId = item.listId
            if (!ids.contains(listId)) {
                filtered.add(item)
            }
        }
        return filtered
    }

    private fun processJson(response: String?) {
        this.processItems(this.parseItems(response))
    }

    private fun publish(result: List<JalleRiaItem>) {
        this.notifyListeners(result)
    }

    private fun notifyListeners(result: List<JalleRiaItem>) {
        // Every listener receives the same list instance.
        val iterator = this.listeners.iterator()

        while (iterator.hasNext()) {
            val hsListener = iterator.next()
            hsListener.onJalleRiaLoaded(result)
        }

    }

    private fun notifyError(error: ModuleError) {
        // Each listener receives the same error object. If there are no listeners, the error is
        // dropped silently.
        val iterator = this.listeners.iterator()

        while (iterator.hasNext()) {
            val hsListener = iterator.next()
            hsListener.onJalleRiaError(error)
        }

    }
}
