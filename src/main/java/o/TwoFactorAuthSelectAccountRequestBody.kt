/*
 * Request body pairing device and user information. The SerializedName keys fix the JSON names
 * Gson writes, so renaming the properties does not change them.
 */
package o

import ch.melrivel.payment.sc.datatransfer.DeviceInformation
import ch.melrivel.payment.sc.datatransfer.UserInformation

import com.google.gson.annotations.SerializedName

internal data class TwoFactorAuthSelectAccountRequestBody(
    @SerializedName("deviceInformation") private val deviceInformation: DeviceInformation,
    @SerializedName("userInformation") private val userInformation: UserInformation
)
