/*
 * Request body pairing device and user information; the SerializedName annotations on the backing
 * fields fix the JSON keys Gson uses.
 */
package app

import ch.melrivel.payment.sc.datatransfer.DeviceInformation
import ch.melrivel.payment.sc.datatransfer.UserInformation

import com.google.gson.annotations.SerializedName

internal data class KobilSelectAccountRequestBody(
    @field:SerializedName("deviceInformation")
    private val deviceInformation: DeviceInformation,
    @field:SerializedName("userInformation")
    private val userInformation: UserInformation
)
