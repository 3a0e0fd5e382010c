/*
 * Response listing which kinds of registration information are required; the list must be present
 * and non-null.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationInfoRequiredResponseInfo(
    @Json(name = "registrationInfoRequired")
    val registrationInfoRequired: List<RegistrationInformationTypeInfo>
)
