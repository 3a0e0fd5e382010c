package o

/** One repayment or reversal of a pay-later purchase. */
data class BnplPaymentEntry(val label: String, val formattedAmount: String)
