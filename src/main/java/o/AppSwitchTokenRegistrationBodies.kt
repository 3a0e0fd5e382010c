/*
 * Gson writes each property under its SerializedName key. The bank fields are nullable, and by
 * default Gson leaves null fields out of the JSON instead of writing null.
 */
package o

import ch.melrivel.payment.sc.datatransfer.DeviceInformation
import ch.melrivel.payment.sc.datatransfer.UserInformation
import com.google.gson.annotations.SerializedName

/** The token app switch's request bodies (CustomAppSwitchTokenBackendClient), with the values o.BankRegistration sends. */
class TokenUserRegistrationRequest(
  @SerializedName("bankHash") val bankHash: String?,
  @SerializedName("bankKey") val bankKey: String?,
  @SerializedName("bankToken") val bankToken: String?,
)

/**
 * Of the bank fields, only the key goes with the device information.
 */
class TokenDeviceRegistrationRequest(
  @SerializedName("deviceInformation") val deviceInformation: DeviceInformation,
  @SerializedName("bankKey") val bankKey: String?,
)

class TokenAccountSelectionRequest(
  @SerializedName("bankHash") val bankHash: String?,
  @SerializedName("bankKey") val bankKey: String?,
  @SerializedName("bankToken") val bankToken: String?,
  @SerializedName("deviceInformation") val deviceInformation: DeviceInformation,
  @SerializedName("userInformation") val userInformation: UserInformation,
)
