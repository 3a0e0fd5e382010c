/*
 * Fills an ApiCall with status 200, an orders path ending in since*, and an overview of three
 * orders: a merchant payment, a P2P send, and a P2P request awaiting confirmation. Each currency
 * code comes from decode, which treats every pair of ints as a 64-bit block and runs it through a
 * 16-round Feistel network keyed by a copy of keyTable. StringCipher supplies the lock, the key
 * reordering and the round function. The first entry's UUID matches the one OrderDetailStub
 * returns, and serverUpdateTime matches the since value in OrderOverviewStub's path.
 */
package o

import ch.melrivel.scheme.sdk.model.OrderOverviewEntryResponse
import ch.melrivel.scheme.sdk.model.OrderOverviewResponse
import ch.melrivel.scheme.sdk.model.OrderState
import ch.melrivel.scheme.sdk.model.OrderType
import ch.melrivel.scheme.sdk.model.TransactionSide
import ch.melrivel.scheme.sdk.model.VoucherType
import java.math.BigDecimal

object OrderOverviewEntriesStub : (ApiCall<OrderOverviewResponse>) -> Unit {

    override operator fun invoke(title: ApiCall<OrderOverviewResponse>) {
        title.statusCode = 200
        title.path = "smartphone/service/v22/orders?since*"
        title.result = OrderOverviewResponse().also {  
          it.entries = listOf(
            OrderOverviewEntryResponse().also {
            it.ctlModTs = ValueParser.parseTimestamp("2019-12-12T12:34:10Z")
            it.ctlCreTs = ValueParser.parseTimestamp("2019-12-12T12:34:01Z")
            // Same UUID as OrderDetailStub uses, so this entry lines up with that detail response.
            it.orderUuid = ValueParser.parseUuid("edd5bdee-2f5e-4657-807e-062e09aa1300")
            it.sndPhaseTs = ValueParser.parseTimestamp("2019-12-11T12:33:25Z")
            it.requestedAmount = BigDecimal.valueOf(30)
            it.authorizedAmount = BigDecimal.valueOf(100)
            it.paidAmount = BigDecimal.valueOf(30)
            it.discount = BigDecimal.valueOf(0)
            // The two ints form one 64-bit block, which yields four chars, and length 3 keeps the
            // first three. All three entries make this same call.
            it.currency = decode(3, intArrayOf(-1473854768, -1636875243)).intern()
            it.merchantName = "Demo Merchant"
            it.merchantBranchName ="Filiale Röntgenstrasse"
            it.merchantLogoUuid = ValueParser.parseUuid("00000000-0000-0000-9999-000000000011")
            it.merchantConfirmation = true
            it.merchantTransactionReference = "1234dummy1576153921038"
            it.orderType = OrderType.PAYMENT
            it.orderState = OrderState.SUCCESSFUL
            it.transactionSide = TransactionSide.DEBIT
            it.voucherType = VoucherType.NONE
            },
            OrderOverviewEntryResponse().also {
            it.ctlModTs = ValueParser.parseTimestamp("2019-12-12T12:35:10Z")
            it.ctlCreTs = ValueParser.parseTimestamp("2019-12-12T12:35:01Z")
            it.orderUuid = ValueParser.parseUuid("edd5bdee-2f5e-4657-807e-062e09aa1301")
            it.sndPhaseTs = ValueParser.parseTimestamp("2019-12-12T12:33:25Z")
            // The String constructor keeps the exact decimal 10.2 with scale 1, while the valueOf
            // calls give whole numbers.
            it.requestedAmount = BigDecimal("10.2")
            it.authorizedAmount = BigDecimal.valueOf(100)
            it.paidAmount = BigDecimal("10.2")
            it.discount = BigDecimal.valueOf(0)
            it.currency = decode(3, intArrayOf(-1473854768, -1636875243)).intern()
            it.p2pRecipientMobileNr = "+41795550100"
            it.p2pSenderMobileNr = "+41791111111"
            it.orderType = OrderType.P2P_SEND_MONEY
            it.orderState = OrderState.SUCCESSFUL
            it.transactionSide = TransactionSide.DEBIT
            it.voucherType = VoucherType.NONE
            },
            OrderOverviewEntryResponse().also {
            it.ctlModTs = ValueParser.parseTimestamp("2019-12-13T12:33:10Z")
            it.ctlCreTs = ValueParser.parseTimestamp("2019-12-13T12:33:01Z")
            it.orderUuid = ValueParser.parseUuid("edd5bdee-2f5e-4657-807e-062e09aa1302")
            it.sndPhaseTs = ValueParser.parseTimestamp("2019-12-13T12:33:25Z")
            it.requestedAmount = BigDecimal("10.7")
            it.authorizedAmount = BigDecimal.valueOf(100)
            it.paidAmount = BigDecimal("10.7")
            it.discount = BigDecimal.valueOf(0)
            it.currency = decode(3, intArrayOf(-1473854768, -1636875243)).intern()
            it.p2pRecipientMobileNr = "+41792222222"
            it.p2pSenderMobileNr = "+41795550100"
            it.orderType = OrderType.P2P_REQUEST_MONEY
            it.orderState = OrderState.P2P_WAITING_CONFIRMATION
            // Only this entry is CREDIT, matching a money request that is still waiting for
            // confirmation.
            it.transactionSide = TransactionSide.CREDIT
            it.voucherType = VoucherType.NONE
            }
          )
          // Equals the since value that OrderOverviewStub sends URL-encoded in its path.
          it.serverUpdateTime = ValueParser.parseTimestamp("2019-12-13T09:12:50Z")
          it.pageToken = ""
        }
    }

    // Decrypts pairs of ints as 64-bit blocks with a 16-round Feistel cipher keyed by keyTable.
    private fun decode(length: Int, blocks: IntArray): String {
        // Runs under StringCipher.lock, so this decoding doesn't interleave with other code that
        // holds the same lock.
        synchronized(StringCipher.lock) {
            val halves = CharArray(4)
            // Each int yields two chars (its high and low 16 bits), so a two-int block gives four
            // chars. blocks.size must be even, or blocks[index + 1] throws.
            val result = CharArray(blocks.size shl 1)
            // Working on a clone keeps keyTable itself untouched by whatever reorderKeys does to
            // keys.
            val keys = keyTable.clone()
            var index = 0
            while (index < blocks.size) {
                halves[0] = (blocks[index] shr 16).toChar()
                halves[1] = blocks[index].toChar()
                halves[2] = (blocks[index + 1] shr 16).toChar()
                halves[3] = blocks[index + 1].toChar()
                // Rebuilds each 32-bit half from its two 16-bit chars. For example, 0x00010002
                // splits into 1 and 2 and recombines as (1 shl 16) + 2 = 65538.
                var left = (halves[0].code shl 16) + halves[1].code
                var right = (halves[2].code shl 16) + halves[3].code
                // reorderKeys is called on keys before the rounds and again after the block's
                // output is formed, and keys carries over from one block to the next.
                StringCipher.reorderKeys(keys)
                for (round in 0 until 16) {
                    // Each round XORs its key into left, mixes roundFunction(left) into right, and
                    // swaps the halves, using keys[0] to keys[15] in order.
                    left = left xor keys[round]
                    right = StringCipher.roundFunction(left) xor right
                    val swap = left
                    left = right
                    right = swap
                }
                // Undoes the last round's swap, then applies keys[16] and keys[17] as final XORs.
                val swap = left
                left = right
                right = swap xor keys[16]
                left = left xor keys[17]
                // ushr splits the value without sign extension, and toChar keeps only the low 16
                // bits of each piece.
                halves[0] = (left ushr 16).toChar()
                halves[1] = left.toChar()
                halves[2] = (right ushr 16).toChar()
                halves[3] = right.toChar()
                StringCipher.reorderKeys(keys)
                result[index shl 1] = halves[0]
                result[(index shl 1) + 1] = halves[1]
                result[(index shl 1) + 2] = halves[2]
                result[(index shl 1) + 3] = halves[3]
                index += 2
            }
            // Keeps only the first length chars and drops the rest of the last block, so length
            // must not exceed blocks.size * 2.
            return String(result, 0, length)
        }
    }

    /**
     * Eighteen keys: sixteen round keys plus the two final XOR keys. It is a public var, and
     * decode clones it on each call, so a replacement takes effect on the next call.
     */
    var keyTable: IntArray = intArrayOf(
         -1789263361, 296420297, 569719824, 302909610, 1701750622, -1739645777, 1513785232, -1922980812, -378577080, -884794617, 887762178, -688308450, -1927357298, 732909993, -274765133, 486686066, 479793825, -358172328
    )

}
