/*
 * Holds an optional list of wallet message items, mapped to the JSON field "items".
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListWalletMessageDataFromSASInfo(

    @Json(name = "items")
    val items: List<WalletMessageDataFromSASInfo>? = null

)
