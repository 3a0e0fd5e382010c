/*
 * Fills a wrapped request with a formatted path and a send-money OrderDetailResponse that has
 * fixed amounts, the debit side and the SUCCESSFUL state. The path and currency strings come from
 * decodeString. It rebuilds each string from cipherBytes or cipherShorts, using its per-call
 * arguments and the shared charBase, indexBase and lengthBias. The init block runs
 * initCipherTables, which sets those fields, before any decoding. stateSeed is recomputed around
 * each call from stateIndex, which nothing here changes.
 */
package o

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import ch.melrivel.scheme.sdk.model.OrderDetailResponse
import ch.melrivel.scheme.sdk.model.OrderState
import ch.melrivel.scheme.sdk.model.OrderType
import ch.melrivel.scheme.sdk.model.TransactionSide
import ch.melrivel.scheme.sdk.model.VoucherType
import java.math.BigDecimal
import java.util.Arrays

object P2pSendMoneyOrderFactory : (Any?) -> Any? {
    @JvmField
    var charBase: Int = 0
    @JvmField
    var cipherBytes: ByteArray? = null
    @JvmField
    var indexBase: Int = 0
    @JvmField
    var cipherShorts: ShortArray? = null
    @JvmField
    var lengthBias: Int = 0
    /**
     * stateIndex is private and never reassigned, so it stays 0. The exit value in
     * configureRequest is therefore always 93, which is odd, so that check never throws.
     */
    private var stateIndex = 0
    private var stateSeed = 1

    init {
        initCipherTables()
        val next = stateIndex + 7
        stateSeed = next % 128
    }

    override fun invoke(obj: Any?): Any? {
        // With stateIndex fixed at 0, this always stores 9, and the store after configureRequest
        // always stores 93.
        stateSeed = (stateIndex + 9) % 128
        configureRequest(obj as RequestWrapper<OrderDetailResponse>)
        stateSeed = (stateIndex + 93) % 128
        return Unit
    }

    private fun configureRequest(title: RequestWrapper<OrderDetailResponse>) {
        val formatArgs = arrayOf<Any?>("")
        // The sign of the scroll friction (1, 0 or -1) is added to 30 to form the mask byte passed
        // to decodeString.
        val scrollFriction = ViewConfiguration.getScrollFriction()
        title.path = String.format(
            decodeString(
                Color.blue(0) + 1809694400,
                KeyEvent.getDeadChar(0, 0).toShort(),
                ((if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1) + 30).toByte(),
                -30 - TextUtils.indexOf("", '0'),
                1465356096 - View.getDefaultSize(0, 0)
            ).intern(),
            *Arrays.copyOf(formatArgs, 1)
        )
        title.body = OrderDetailResponse()
            .apply {
                authorizedAmount = BigDecimal.valueOf(100)
                sndPhaseTs = ValueFactory.timestamp("")
                transactionSide = TransactionSide.DEBIT
                requestedAmount = BigDecimal("")
                authorizedAmount = BigDecimal.valueOf(100)
                paidAmount = BigDecimal("")
                discount = BigDecimal.valueOf(0)
                val minVolume = AudioTrack.getMinVolume()
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                currency = decodeString(
                    1809694432 - (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1),
                    (TextUtils.lastIndexOf("", '0') + 1).toShort(),
                    ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 113).toByte(),
                    -30 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                    1465356048 - Color.blue(0)
                ).intern()
                p2pSenderMobileNr = ""
                p2pRecipientMobileNr = ""
                // This second assignment replaces the currency decoded just above, so only these
                // arguments decide the final currency.
                currency = decodeString(
                    1809694432 - TextUtils.indexOf("", "", 0, 0),
                    (MotionEvent.axisFromString("") + 1).toShort(),
                    ((KeyEvent.getMaxKeyCode() shr 16) + 114).toByte(),
                    -29 - (ViewConfiguration.getLongPressTimeout() shr 16),
                    1465356048 - View.MeasureSpec.getSize(0)
                ).intern()
                orderUuid = ValueFactory.uuid("")
                orderType = OrderType.P2P_SEND_MONEY
                orderState = OrderState.SUCCESSFUL
                voucherType = VoucherType.NONE
                ctlModTs = ValueFactory.timestamp("")
                ctlCreTs = ValueFactory.timestamp("")
            }
        val exit = stateIndex + 93
        stateSeed = exit % 128
        // Integrity check: fails only for an even counter state.
        if (exit % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    // Decodes an obfuscated string literal; each char is derived from the previous one.
    private fun decodeString(start: Int, shift: Short, mask: Byte, lengthSeed: Int, firstChar: Int): String {
        // The walk keeps its position, count and chars in DeltaCharCipher's shared fields, so it
        // runs under that object's lock.
        return synchronized(DeltaCharCipher.lock) {
            val builder = StringBuilder()
            // The length is lengthSeed plus lengthBias. A sum of -1, for example a lengthSeed of
            // -29 with a bias of 28, means the length is instead read from the table at indexBase
            // + start and cut back to a byte or short.
            var length = lengthSeed + lengthBias
            val readLength = length == -1
            if (readLength) {
                length = if (cipherBytes != null) {
                    (cipherBytes!![indexBase + start] + lengthBias).toByte().toInt()
                } else {
                    (cipherShorts!![indexBase + start] + lengthBias).toShort().toInt()
                }
            }
            // A length of zero or below, whether passed in or read from the table, yields an empty
            // string.
            if (length > 0) {
                // Table entries are read backwards from this position, taking length - 1 of them.
                // The walk ends at indexBase + start, or one slot after it when that slot held the
                // length.
                DeltaCharCipher.position = start + length - 2 + indexBase + (if (readLength) 1 else 0)
                // The first char needs no table entry: it is firstChar plus charBase, cut to 16
                // bits.
                DeltaCharCipher.current = (firstChar + charBase).toChar()
                builder.append(DeltaCharCipher.current)
                DeltaCharCipher.previous = DeltaCharCipher.current
                DeltaCharCipher.count = 1
                while (DeltaCharCipher.count < length) {
                    // initCipherTables sets cipherBytes, so this byte branch is taken while
                    // cipherBytes stays non-null; otherwise cipherShorts must be non-null.
                    if (cipherBytes != null) {
                        val value = cipherBytes!![DeltaCharCipher.position--]
                        // Each char is the previous char plus the table entry shifted by shift,
                        // wrapped to a signed byte and XORed with the sign-extended mask. toChar
                        // then cuts the sum to 16 bits.
                        DeltaCharCipher.current = (DeltaCharCipher.previous.code +
                                ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = cipherShorts!![DeltaCharCipher.position--]
                        DeltaCharCipher.current = (DeltaCharCipher.previous.code +
                                ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(DeltaCharCipher.current)
                    DeltaCharCipher.previous = DeltaCharCipher.current
                    DeltaCharCipher.count++
                }
            }
            builder.toString()
        }
    }

    internal fun initCipherTables() {
        charBase = -1465355981
        cipherBytes = byteArrayOf()
        indexBase = -1809694400
        lengthBias = 28
    }
}
