/*
 * Data class for a JSON record with shipping addresses, emails, phone numbers and vehicles, each
 * list paired with a required or optional default entry, plus a source and optional personal
 * details. Moshi has no built-in LocalDate adapter, so decoding dateOfBirth needs one registered
 * on the Moshi instance.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

/**
 * Codegen makes the seven properties without defaults required, so decoding fails when any is
 * missing or null; the six defaulted ones become null when absent.
 */
@JsonClass(generateAdapter = true)
data class ObneVanInfo(
    @Json(name = "shippingAddresses") val shippingAddresses: List<PostalAddressInfo>,
    @Json(name = "defaultShippingAddress") val defaultShippingAddress: PostalAddressInfo,
    @Json(name = "emails") val emails: List<EmailInfo>,
    @Json(name = "phoneNumbers") val phoneNumbers: List<PhoneNumberInfo>,
    @Json(name = "defaultPhoneNumber") val defaultPhoneNumber: PhoneNumberInfo,
    @Json(name = "vehicles") val vehicles: List<VehicleInfo>,
    @Json(name = "source") val source: ObneVanSourceInfo,
    @Json(name = "domicile") val domicile: PostalAddressInfo? = null,
    @Json(name = "nationality") val nationality: String? = null,
    @Json(name = "dateOfBirth") val dateOfBirth: LocalDate? = null,
    @Json(name = "registeredPhoneNumber") val registeredPhoneNumber: PhoneNumberInfo? = null,
    @Json(name = "defaultEmail") val defaultEmail: EmailInfo? = null,
    @Json(name = "defaultVehicle") val defaultVehicle: VehicleInfo? = null
)
