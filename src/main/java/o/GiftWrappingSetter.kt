/*
 * Fills a gift-wrapping response holder with a fixed, successful result when the object is called
 * as a one-argument function. invoke casts its argument to a Response of ListGiftWrappingItem and
 * hands it to populate. populate sets a decoded request path, status 200 and a body that holds one
 * unlocked item. The path comes from decode, which maps each input element through decodeTable,
 * subtracts tableShift and writes the characters in reverse order. The byteInput and charInput
 * flags choose which input array decode reads, and the two counters are stepped modulo 128 around
 * each call without affecting any output.
 */
package o

import android.view.MotionEvent
import ch.melrivel.scheme.sdk.model.GiftWrappingItem
import ch.melrivel.scheme.sdk.model.ListGiftWrappingItem
import java.util.Collections
import kotlin.jvm.internal.Lambda

object GiftWrappingSetter : Lambda<Any?>(1), Function1<Any?, Any?> {
    @JvmField
    var tableShift = 196

    @JvmField
    var charInput = true

    @JvmField
    var byteInput = true

    @JvmField
    var decodeTable = charArrayOf()

    private var navCounter = 0
    private var callCounter = 1

    init {
        val candidate = navCounter + 89
        callCounter = candidate % 128
        // Obfuscation guard; not reached with the initial counter values
        if (candidate % 2 == 0) {
            throw NullPointerException()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val value = navCounter + 9
        callCounter = value % 128
        // A non-Response argument fails here with ClassCastException before anything is written to
        // the holder.
        populate(p1 as Response<ListGiftWrappingItem>)
        val result = Unit
        val secondValue = callCounter + 103
        navCounter = secondValue % 128
        return result
    }

    private fun populate(holder: Response<ListGiftWrappingItem>) {
        // The offset is added to each byte before the table lookup, so it moves which slice of
        // decodeTable the signed byte values select.
        val offset = MotionEvent.axisFromString("") + 128
        val decoded = arrayOfNulls<Any>(1)
        // Only the bytes argument is non-null, so this call depends on byteInput being true; the
        // other branches would throw at their !! on the null arrays.
        decode(offset, null, byteArrayOf(), null, decoded)
        // decode always stores a String in slot 0, so the cast holds, and intern makes equal paths
        // share one instance.
        holder.requestPath = (decoded[0] as String).intern()
        holder.responseCode = 200
        val response = ListGiftWrappingItem()
        val item = GiftWrappingItem()
        val contentId = ""
        item.contentId = contentId
        item.isStaged = false
        val title = "Happy Birthday!"
        item.title = title
        item.unlocked = true
        val unlockingTitle = "None"
        item.unlockingTitle = unlockingTitle
        val unlockingDescription = "None"
        item.unlockingDescription = unlockingDescription
        val linkLabel = "None"
        item.unlockingInAppLinkLabel = linkLabel
        val link = "None"
        item.unlockingInAppLink = link
        // singletonList returns an immutable one-element list, so later code that adds to
        // response.items gets UnsupportedOperationException.
        val collection = Collections.singletonList(item)
        response.items = collection
        holder.body = response
        val secondValue = navCounter + 95
        callCounter = secondValue % 128
    }

    // Decodes an obfuscated string by reading the chosen input backwards through the lookup table
    private fun decode(offset: Int, ints: IntArray?, bytes: ByteArray?, chars: CharArray?, out: Array<Any?>) {
        // table and shift are read once under the lock, and TableDecoder's shared length and index
        // are changed in place, so the lock keeps concurrent decodes from mixing their loop state.
        val text = synchronized(TableDecoder.lock) {
            val table = decodeTable
            val shift = tableShift
            if (byteInput) {
                TableDecoder.length = bytes!!.size
                val result = CharArray(TableDecoder.length)
                TableDecoder.index = 0
                while (TableDecoder.index < TableDecoder.length) {
                    result[TableDecoder.index] =
                        (table[bytes[TableDecoder.length - 1 - TableDecoder.index] + offset].code - shift).toChar()
                    TableDecoder.index++
                }
                String(result)
            } else if (charInput) {
                TableDecoder.length = chars!!.size
                val result = CharArray(TableDecoder.length)
                TableDecoder.index = 0
                while (TableDecoder.index < TableDecoder.length) {
                    result[TableDecoder.index] =
                        (table[chars[TableDecoder.length - 1 - TableDecoder.index].code - offset].code - shift).toChar()
                    TableDecoder.index++
                }
                String(result)
            } else {
                TableDecoder.length = ints!!.size
                val result = CharArray(TableDecoder.length)
                TableDecoder.index = 0
                while (TableDecoder.index < TableDecoder.length) {
                    result[TableDecoder.index] =
                        (table[ints[TableDecoder.length - 1 - TableDecoder.index] - offset].code - shift).toChar()
                    TableDecoder.index++
                }
                String(result)
            }
        }
        out[0] = text
    }
}
