/*
 * Drives CMS content for marketing items. downloadContent hands the items and a subclass-built
 * load callback to the downloader and then starts it. populateAttributes fills in placeholders in
 * each item's CMS text, parses the result as JSON and stores every top-level field as a string
 * attribute. It also sets messageType from one field whose name is rebuilt from stringTable by
 * decodeString, which runs bit, rotation, reversal and shift steps under a shared lock.
 */
package o

import ch.melrivel.scheme.sdk.model.SASMessageType
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import java.util.ArrayList

abstract class MarketingItemProcessor<T : MarketingItem> {
    /**
     * Both fields must be assigned before downloadContent or populateAttributes, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var attributeResolver: AttributeResolver
    lateinit var cmsDownloader: CmsDownloader<T>

    protected abstract fun createLoadCallback(): CmsLoadCallback<T>

    fun downloadContent(connector: List<T>) {
        // Items and callback are set before start so the downloader is fully configured when it
        // starts.
        cmsDownloader.setItems(connector)
        cmsDownloader.setCallback(createLoadCallback())
        AppLogger.debug(LOG_TAG_MOBILE_MARKETING_MODULE, "Downloading CMS for items", connector)
        cmsDownloader.start()
    }

    fun populateAttributes(result: List<T>) {
        AppLogger.debug(
            LOG_TAG_MOBILE_MARKETING_MODULE,
            "Populating attributes with replaced placeholders"
        )
        for (item in result) {
            val cms = item.originalCMSContent
            val cmsWithValuesReplaced = attributeResolver.replacePlaceholders(cms, item)

            // An item whose replaced content is null or empty keeps whatever attributes it already
            // had.
            if (cmsWithValuesReplaced == null || cmsWithValuesReplaced.isEmpty()) {
                continue
            }

            val jsonParser = JsonParser()
            var jsonElement: JsonElement? = null

            try {
                jsonElement = jsonParser.parse(cmsWithValuesReplaced)
            } catch (e: JsonSyntaxException) {
                // Rethrowing stops the loop, so later items stay unpopulated. The new message
                // names the item's id for the caller's error handling.
                throw JsonSyntaxException(
                    String.format(
                        "Parse error for message with id %s.",
                        item.messageId
                    ), e
                )
            }

            if (jsonElement == null) {
                continue
            }

            // Arrays and primitives are skipped, because applyAttributes reads the element as an
            // object.
            if (!JsonChecks.isObject(jsonElement)) {
                continue
            }

            applyAttributes(item, jsonElement)
        }
    }

    companion object {
        private const val LOG_TAG_MOBILE_MARKETING_MODULE = "MobileMarketingModule"

        @JvmField
        var stringTable = charArrayOf('2', 'j', 't', 'v', 'i', 'b', 'f', 'd', 'j', 's', 'l', 'i')

        /**
         * Returns a new list in input order, without items whose original CMS content is null or
         * empty.
         */
        internal fun filterWithContent(connector: List<MarketingItem>): List<MarketingItem> {
            val result = ArrayList<MarketingItem>()

            for (item in connector) {
                val originalCMSContent = item.originalCMSContent
                if (originalCMSContent != null && !originalCMSContent.isEmpty()) {
                    result.add(item)
                }
            }

            return result
        }


        /**
         * Every top-level entry is formatted to a string. The finished map replaces the item's
         * attributes rather than merging with them.
         */
        private fun applyAttributes(item: MarketingItem, jo: JsonElement) {
            val asJsonObject = jo.asJsonObject
            val itemAttributes = HashMap<String, String>()

            for ((key, value) in asJsonObject.entrySet()) {
                // The name is decoded only while messageType is still unset. After a match, later
                // keys cannot change it.
                if (item.messageType == null) {
                    val out = arrayOfNulls<Any>(1)
                    // The params are read as offset, length, shift and rotation into stringTable.
                    decodeString(true, byteArrayOf(1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0), intArrayOf(0, 12, 0, 0), out)
                    if ((out[0] as String).intern() == key) {
                        item.messageType = GsonProvider.getGson().fromJson(value, SASMessageType::class.java)
                    }
                }

                val finalValue = JsonValueFormatter.format(value)
                itemAttributes[key] = finalValue
            }
            item.attributes = itemAttributes
        }

        // Decodes an obfuscated string from stringTable into out[0].
        private fun decodeString(reverse: Boolean, bits: ByteArray?, params: IntArray, out: Array<Any?>) {
            // The lock is needed because the loop counter lives in shared static state on
            // TableDecodeState.
            val result = synchronized(TableDecodeState.lock) {
                val offset = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                val source = stringTable
                var chars = CharArray(length)
                // offset + length must fit inside stringTable, or arraycopy throws.
                System.arraycopy(source, offset, chars, 0, length)
                if (bits != null) {
                    val decoded = CharArray(length)
                    TableDecodeState.index = 0
                    var previous = '\u0000'
                    while (TableDecodeState.index < length) {
                        val i = TableDecodeState.index
                        if (bits[i].toInt() == 1) {
                            // Each decoded char is twice the source code plus its bit, minus the
                            // previous decoded char. For example, code 10 with bit 0 after a
                            // previous 5 gives 15.
                            decoded[i] = ((chars[i].code shl 1) + 1 - previous.code).toChar()
                        } else {
                            decoded[i] = ((chars[i].code shl 1) - previous.code).toChar()
                        }
                        previous = decoded[i]
                        TableDecodeState.index++
                    }
                    chars = decoded
                }
                // Moves the first rotation chars to the end. With length 5 and rotation 2, "abcde"
                // becomes "cdeab".
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                // Reversal runs after rotation, so the order of steps changes the result.
                if (reverse) {
                    val reversed = CharArray(length)
                    TableDecodeState.index = 0
                    while (TableDecodeState.index < length) {
                        reversed[TableDecodeState.index] = chars[length - TableDecodeState.index - 1]
                        TableDecodeState.index++
                    }
                    chars = reversed
                }
                if (shift > 0) {
                    TableDecodeState.index = 0
                    while (TableDecodeState.index < length) {
                        // The shift is subtracted from every char code last.
                        chars[TableDecodeState.index] = (chars[TableDecodeState.index].code - shift).toChar()
                        TableDecodeState.index++
                    }
                }
                String(chars)
            }
            out[0] = result
        }
    }
}
