/*
 * Holds an optional list of IgnoredQRCodeInfo read from the JSON key IgnoredQRCodes.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QrScannerModuleInfo(

    @Json(name = "IgnoredQRCodes")
    val ignoredQRCodes: List<IgnoredQRCodeInfo>? = null

)
