/*
 * Describes the mobile configuration response as three optional module sections, each null by
 * default and read from a capitalised JSON key by a generated Moshi adapter.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MobileConfigResponseInfo(
    @Json(name = "SmartBeaconModule")
    val smartBeaconModule: SmartBeaconModuleInfo? = null,
    @Json(name = "ExperimentsModule")
    val experimentsModule: ExperimentsModuleInfo? = null,
    @Json(name = "QrScannerModule")
    val qrScannerModule: QrScannerModuleInfo? = null
)
