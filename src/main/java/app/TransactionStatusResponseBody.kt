/*
 * Gson model that holds the transactionStatus string read from the JSON key of that name.
 */
package app

import com.google.gson.annotations.SerializedName

data class TransactionStatusResponseBody(
  @SerializedName("transactionStatus")
  var transactionStatus: String,
) {
  override fun toString(): String = "KobilTransactionStatusResponseBody(transactionStatus=$transactionStatus)"
}
