/*
 * Gson bodies: SignedResultBody writes a nullable signedResult under that key. The nested data
 * class carries device information and an access token under their own keys.
 */
package o

import ch.melrivel.payment.sc.datatransfer.DeviceInformation

import com.google.gson.annotations.SerializedName

open class SignedResultBody {

    @SerializedName("signedResult")
    private var signedResult: String? = null

    data class TwoFactorAuthRegisterDeviceRequestBody(
        @SerializedName("deviceInformation")
        private val deviceInformation: DeviceInformation,
        @SerializedName("accessToken")
        private val accessToken: String
    )
}
