package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

/**
 * Response to retrieve metadata about an identification set registration.
 *
 * @param uuid The UUID of the instrument.
 */

@JsonClass(generateAdapter = true)
data class FindIdentificationSetRegistrationResponseInfo (

    @Json(name = "uuid")
    val uuid: UUID
)
