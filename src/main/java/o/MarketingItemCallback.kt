/*
 * Base class for redemption services that load CMS content for marketing items and report the
 * outcome to a RedemptionListener. The init block fills the processor's lateinit resolver and
 * downloader and stores the listener. The load callback then narrows the loaded items to those
 * with CMS content, populates their attributes and passes them to onSuccess. Parse failures and
 * module errors are routed to onError instead.
 */
package o

import android.graphics.Color
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleUnexpectedResponseError
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem
import com.google.gson.JsonSyntaxException

abstract class MarketingItemCallback(
    listener: RedemptionListener,
    attributeResolver: AttributeResolver,
    cmsDownloader: CmsDownloader<MarketingItem>
) :
    MarketingItemProcessor<MarketingItem>() {
    /**
     * Nullable, but init assigns it from a non-null constructor argument, so the !! uses below
     * hold once construction finishes.
     */
    private var listener: RedemptionListener? = null

    /**
     * The superclass fields are lateinit, so downloadContent and populateAttributes depend on this
     * block having run.
     */
    init {
        this.attributeResolver = attributeResolver
        this.cmsDownloader = cmsDownloader
        this.listener = listener
    }

    override fun createLoadCallback(): CmsLoadCallback<MarketingItem> {
        return object : CmsLoadCallback<MarketingItem> {
            override fun onLoaded(result: List<MarketingItem>) {
                try {
                    // Only items with non-empty original CMS content go on to attribute population
                    // and to the listener.
                    val populated = MarketingItemProcessor.filterWithContent(result)
                    populateAttributes(populated)
                    // Reached only if every item parsed. A JsonSyntaxException skips onSuccess, so
                    // the listener gets exactly one of the two callbacks.
                    notifyListener(populated)
                } catch (e: JsonSyntaxException) {
                    AppLogger.error(
                        TAG,
                        e,
                        "Error populating item attributes"
                    )
                    // The exception raised by populateAttributes already carries the failing
                    // message id and is wrapped here as an unexpected backend response.
                    listener!!.onError(BackendModuleUnexpectedResponseError(e))
                }

            }

            override fun onError(result: ModuleError) {
                // Download errors reach the listener unchanged.
                listener!!.onError(result)
            }
        }
    }

    private fun notifyListener(result: List<MarketingItem>) {
        listener!!.onSuccess(result)
    }

    companion object {
        /**
         * Mutable and public, so changing it changes every later result of contentIdSuffix.
         */
        @JvmField
        var decodeKey: Long = 8567161504555211661L

        fun contentIdSuffix(): String {
            // The key feeds the per-index term index * key in decodeString.
            val key = Color.argb(0, 0, 0, 0) + 5347
            val encoded = charArrayOf('\u1bd2', '\u0f21', '\u323d', '\u2541', '\u4873', '\u7394', '\u66b6', '\u89dd', '\ubce2')
            val out = arrayOfNulls<Any>(1)
            decodeString(key, encoded, out)
            // intern hands back the canonical String instance, so repeated calls share one object.
            return (out[0] as String).intern()
        }

        // Decodes an obfuscated string with a per-index XOR into out[0].
        private fun decodeString(key: Int, encoded: CharArray, out: Array<Any?>) {
            // The lock is needed because the loop counter and key live in shared static state on
            // XorDecodeState, and concurrent decodes would overwrite each other's index.
            val result = synchronized(XorDecodeState.lock) {
                XorDecodeState.key = key
                val decoded = CharArray(encoded.size)
                XorDecodeState.index = 0
                while (XorDecodeState.index < encoded.size) {
                    // Each char code is XORed with index * key, widened to Long and XORed with
                    // decodeKey. Converting back through Int to Char keeps only the low 16 bits.
                    decoded[XorDecodeState.index] =
                        ((encoded[XorDecodeState.index].code xor XorDecodeState.index * XorDecodeState.key).toLong() xor decodeKey)
                            .toInt().toChar()
                    XorDecodeState.index++
                }
                String(decoded)
            }
            out[0] = result
        }

        private val TAG = ("BaseRedemptionService")
    }
}
