package o

import ch.melrivel.payment.sc.datatransfer.DeviceInformation
import com.google.gson.annotations.SerializedName

/**
 * Request body holding an authorization code, the device information and a state.
 */
open class AuthorizationCodeRequest(
    @SerializedName("deviceInformation") private var deviceInformation: DeviceInformation?,
    @SerializedName("authorizationCode") private var authorizationCode: String?,
    @SerializedName("state") private var state: String?
)
