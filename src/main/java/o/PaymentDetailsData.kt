package o

/**
 * @suppress
 */
internal data class PaymentDetailsData(
        val amount: String,
        val dateTime: String,
        val merchantTransactionReference: String?,
        val orderUuid: String,
        val uofTransactionTypeText: String?,
        val remainingDaysText: String?
)
