/*
 * Gson request body pairing a new PIN with a device UUID.
 */
package o

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class RegisterWithNewPinRequestBody(
    @SerializedName("newPin")
    private var newPin: String,

    @SerializedName("deviceUuid")
    private var deviceUuid: UUID
)
