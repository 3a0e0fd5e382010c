/*
 * Holds what a Bnpl transaction detail screen shows: merchant data, purchase details,
 * cancellation, links, the repayment and reversal lists and an error flag.
 */
package o

data class TransactionDetailBnplUiState private constructor(
    val merchantName: String?,
    val merchantBranchName: String?,
    val purchaseDetails: TransactionDetailCreditUiState.PurchaseDetails,
    val merchantLogoUrl: String?,
    val isPurchaseCancelled: Boolean,
    val repayments: List<BnplPaymentEntry>,
    val reversals: List<BnplPaymentEntry>,
    val bnplPurchaseLink: String?,
    val bnplUofActivationLink: String?,
    val isErrorStateActive: Boolean,
) {
    /**
     * Public entry point, since the full constructor is private: it starts with empty repayment
     * and reversal lists and the error state off.
     */
    constructor(
        merchantName: String?,
        merchantBranchName: String?,
        purchaseDetails: TransactionDetailCreditUiState.PurchaseDetails,
        merchantLogoUrl: String?,
        isPurchaseCancelled: Boolean,
        bnplPurchaseLink: String?,
        bnplUofActivationLink: String?,
    ) : this(
        merchantName,
        merchantBranchName,
        purchaseDetails,
        merchantLogoUrl,
        isPurchaseCancelled,
        emptyList(),
        emptyList(),
        bnplPurchaseLink,
        bnplUofActivationLink,
        false,
    )
}
