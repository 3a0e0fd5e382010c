/*
 * Fills a wrapped request with a formatted path and a request-money OrderDetailResponse that has
 * fixed amounts, the credit side and the P2P_WAITING_CONFIRMATION state. The path and currency
 * strings come from decodeString, which transforms key-expanded chars under XorCharCipher's lock.
 * The counters stateIndex and stateSeed advance on every invoke, and their parity decides whether
 * invoke throws. The init block runs initCipherKey before any decoding can happen.
 */
package o

import android.text.TextUtils
import android.view.View
import ch.melrivel.scheme.sdk.model.OrderDetailResponse
import ch.melrivel.scheme.sdk.model.OrderState
import ch.melrivel.scheme.sdk.model.OrderType
import ch.melrivel.scheme.sdk.model.TransactionSide
import ch.melrivel.scheme.sdk.model.VoucherType
import java.math.BigDecimal
import java.util.Arrays

object P2pRequestMoneyOrderFactory : (Any?) -> Any? {
    @JvmField
    var cipherKey: Long = 0L
    /**
     * stateIndex grows by 16 modulo 128 per invoke, because stateSeed = stateIndex + 9 and then
     * stateIndex = stateSeed + 7. Starting from 1 it runs 1, 17, 33, … and stays odd.
     */
    private var stateIndex = 1
    private var stateSeed = 0

    init {
        initCipherKey()
        // With stateIndex 1, next is 32, so stateSeed becomes 0 and the even value does not throw.
        val next = stateIndex + 31
        stateSeed = next % 128
        // Integrity check: fails only for an odd counter state.
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    override fun invoke(obj: Any?): Any? {
        val entry = stateIndex + 9
        stateSeed = entry % 128
        // The flag is computed before configureRequest but tested after it, so a throw here comes
        // once the path and body are already set on the wrapper.
        val failEntry = entry % 2 != 0
        configureRequest(obj as RequestWrapper<OrderDetailResponse>)
        // Integrity checks: fail only for an odd counter state.
        if (failEntry) {
            throw NullPointerException()
        }
        // configureRequest has already moved stateIndex on, so this uses the new value; for 17 it
        // gives 108, which is even.
        val exit = stateIndex + 91
        stateSeed = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
        return Unit
    }

    private fun configureRequest(title: RequestWrapper<OrderDetailResponse>) {
        val formatArgs = arrayOf<Any?>("")
        title.path = String.format(
            decodeString(View.MeasureSpec.getSize(0) + 1, charArrayOf()).intern(),
            *Arrays.copyOf(formatArgs, 1)
        )
        title.body = OrderDetailResponse()
            .apply {
                authorizedAmount = BigDecimal.valueOf(100)
                sndPhaseTs = ValueFactory.timestamp("")
                transactionSide = TransactionSide.CREDIT
                discount = BigDecimal.valueOf(0)
                coupons = emptyList()
                requestedAmount = BigDecimal("")
                authorizedAmount = BigDecimal.valueOf(100)
                paidAmount = BigDecimal("")
                discount = BigDecimal.valueOf(0)
                currency = decodeString(1 - TextUtils.getOffsetBefore("", 0), charArrayOf()).intern()
                p2pRecipientMobileNr = ""
                p2pSenderMobileNr = ""
                orderUuid = ValueFactory.uuid("")
                orderType = OrderType.P2P_REQUEST_MONEY
                orderState = OrderState.P2P_WAITING_CONFIRMATION
                voucherType = VoucherType.NONE
                ctlModTs = ValueFactory.timestamp("")
                ctlCreTs = ValueFactory.timestamp("")
            }
        // stateSeed still holds stateIndex + 9 from invoke, so this step advances stateIndex for
        // the next call.
        stateIndex = (stateSeed + 7) % 128
    }

    // Decodes an obfuscated string literal; the first four expanded chars act as the key.
    private fun decodeString(count: Int, chars: CharArray): String {
        // The loop keeps its counters in XorCharCipher's shared index and offset fields, so it
        // runs under that object's lock.
        return synchronized(XorCharCipher.lock) {
            val expanded = XorCharCipher.expand(cipherKey, chars, count)
            // Output starts at index 4. Each later char is XORed with one of the first four chars
            // (index mod 4) and with its distance from index 4 times cipherKey, then cut through
            // Int to a 16-bit char.
            XorCharCipher.index = 4
            while (XorCharCipher.index < expanded.size) {
                XorCharCipher.offset = XorCharCipher.index - 4
                expanded[XorCharCipher.index] = (expanded[XorCharCipher.index].code.toLong() xor
                        expanded[XorCharCipher.index % 4].code.toLong() xor
                        XorCharCipher.offset.toLong() * cipherKey).toInt().toChar()
                XorCharCipher.index++
            }
            String(expanded, 4, expanded.size - 4)
        }
    }

    internal fun initCipherKey() {
        cipherKey = -4043826875600679187L
    }
}
