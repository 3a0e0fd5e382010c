/*
 * Gson request body whose single field serializes as contractNumber.
 */
package o

import com.google.gson.annotations.SerializedName

data class KobilContractNumberRequestBody(
    @SerializedName("contractNumber")
    private val contractNumber: String
)
