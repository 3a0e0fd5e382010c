/*
 * Gson writes each property under the JSON key in its @SerializedName, so renaming a Kotlin
 * property leaves the request format unchanged, while editing an annotation changes it.
 */
package o

import ch.melrivel.payment.sc.datatransfer.DeviceInformation
import ch.melrivel.payment.sc.datatransfer.UserInformation
import com.google.gson.annotations.SerializedName

/** The two-factor registration's request bodies (TwoFactorAuthRegistrationBackendClient), with the values o.TwoFactorRegistrationService sends. */
class TwoFactorUserRegistrationRequest(@SerializedName("identifier") val identifier: String?)

/**
 * Only identifier is nullable; Kotlin callers must pass device information.
 */
class TwoFactorDeviceRegistrationRequest(
  @SerializedName("deviceInformation") val deviceInformation: DeviceInformation,
  @SerializedName("identifier") val identifier: String?,
)

/**
 * Both fields are non-null types.
 */
class TwoFactorAccountSelectionRequest(
  @SerializedName("deviceInformation") val deviceInformation: DeviceInformation,
  @SerializedName("userInformation") val userInformation: UserInformation,
)
