/*
 * Carries one optional device characteristic string, which is null when the JSON omits it.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MobileDeviceCharacteristicsInfo(
	@Json(name = "deviceCharacteristic")
	val deviceCharacteristic: String? = null
)
