/*
 * Fills a Response with a single order's detail. The request path comes from a template that
 * decode builds and String.format fills with the order's UUID, and the body is a fixed successful
 * debit payment carrying that same UUID. decode picks one of three source arrays according to the
 * useByteSource and useCharSource flags. It reads that array from back to front and maps each
 * element to a char through charTable and charOffset.
 */
package o

import ch.melrivel.scheme.sdk.model.OrderDetailResponse
import ch.melrivel.scheme.sdk.model.OrderState
import ch.melrivel.scheme.sdk.model.OrderType
import ch.melrivel.scheme.sdk.model.TransactionSide
import ch.melrivel.scheme.sdk.model.VoucherType
import java.math.BigDecimal

object OrderDetailStub : (Response<OrderDetailResponse>) -> Unit {

    override operator fun invoke(title: Response<OrderDetailResponse>) {
        // Shared by the path and orderUuid, so the requested path and the returned order refer to
        // the same UUID.
        val uuid = "edd5bdee-2f5e-4657-807e-062e09aa1300"

        // intern returns the pooled instance of the built template, and String.format then inserts
        // uuid as that template directs.
        title.requestPath = String.format(
            decode(
                127,
                byteArrayOf(
                    -127, -111, -117, -127, -124, -118, -112, -124, -120, -117, -113, -113, -116, -117, -118, -114,
                    -115, -116, -124, -118, -127, -117, -118, -119, -120, -121, -122, -123, -124, -125, -126, -127
                ),
                null,
                null
            ).intern(),
            uuid
        )
        title.body = OrderDetailResponse().also {  
          // The amounts agree with each other: paid equals requested at 30 with a discount of 0,
          // and both lie within the authorized 100.
          it.authorizedAmount = BigDecimal.valueOf(100) 
          it.sndPhaseTs = ValueParser.parseTimestamp("2019-12-12T12:33:25Z")
          it.transactionSide = TransactionSide.DEBIT
          it.discount = BigDecimal.valueOf(0)
          it.coupons = emptyList()
          it.merchantName = "Demo Merchant" 
          it.merchantBranchName = "Filiale Röntgenstrasse" 
          it.merchantConfirmation = true
          it.merchantTransactionReference = "1234dummy1576153921038" 
          it.requestedAmount = BigDecimal.valueOf(30) 
          it.paidAmount = BigDecimal.valueOf(30) 
          it.currency = decode(127, byteArrayOf(-108, -109, -110), null, null).intern()
          it.orderUuid = ValueParser.parseUuid(uuid)
          it.orderType = OrderType.PAYMENT
          it.orderState = OrderState.SUCCESSFUL
          it.voucherType = VoucherType.NONE
          // Creation, modification and second-phase timestamps follow in that order, 9 seconds and
          // then 15 seconds apart.
          it.ctlModTs = ValueParser.parseTimestamp("2019-12-12T12:33:10Z")
          it.ctlCreTs = ValueParser.parseTimestamp("2019-12-12T12:33:01Z")
        }
    }

    // Builds a string from the character table, reading the given indices back to front.
    private fun decode(offset: Int, bytes: ByteArray?, ints: IntArray?, chars: CharArray?): String {
        val table = charTable
        val shift = charOffset
        // useByteSource is tested first, so with both flags true (their defaults) the byte array
        // is used. Whichever array the chosen branch reads must be non-null, or !! throws
        // NullPointerException. For example, a 3-element source gives a 3-char string whose first
        // char comes from the last element.
        if (useByteSource) {
            val source = bytes!!
            val result = CharArray(source.size)
            for (index in source.indices) {
                // Bytes are signed, so adding offset lifts them to a table index; an index outside
                // charTable throws ArrayIndexOutOfBoundsException.
                result[index] = table[source[source.size - 1 - index] + offset] - shift
            }
            return String(result)
        }
        if (useCharSource) {
            val source = chars!!
            val result = CharArray(source.size)
            for (index in source.indices) {
                // The char and int branches subtract offset where the byte branch adds it.
                result[index] = table[source[source.size - 1 - index].code - offset] - shift
            }
            return String(result)
        }
        val source = ints!!
        val result = CharArray(source.size)
        for (index in source.indices) {
            result[index] = table[source[source.size - 1 - index] - offset] - shift
        }
        return String(result)
    }

    /**
     * Public and mutable: changing either flag switches which argument decode reads on later
     * calls, while the calls here pass only a byte array.
     */
    var useCharSource = true

    var useByteSource = true

    /**
     * Subtracted from each char looked up in charTable before it goes into the result.
     */
    var charOffset: Int = 0x128

    var charTable: CharArray = charArrayOf(411.toChar(), 405.toChar(), 393.toChar(), 410.toChar(), 412.toChar(), 408.toChar(), 400.toChar(), 407.toChar(), 406.toChar(), 397.toChar(), 343.toChar(), 414.toChar(), 401.toChar(), 395.toChar(), 346.toChar(), 396.toChar(), 333.toChar(), 363.toChar(), 368.toChar(), 366.toChar())


}
