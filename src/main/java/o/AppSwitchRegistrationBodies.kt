/*
 * Plain Gson bodies: each property is read or written under the key in its SerializedName, so
 * renaming a Kotlin property keeps the JSON the same. The aliases at the end give the same classes
 * further names, not new types.
 */
package o

import ch.melrivel.payment.sc.datatransfer.DeviceInformation
import ch.melrivel.payment.sc.datatransfer.UserInformation
import android.os.Bundle
import com.google.gson.annotations.SerializedName

/** The app-switch registration's request and answer bodies. */
class CodeChallengeResponse(
  @SerializedName("challengeId") val challengeId: String,
  @SerializedName("challengeUrl") val challengeUrl: String,
)

/**
 * Sends the one-time code with challengeId, under the same JSON key that CodeChallengeResponse
 * carries.
 */
class OAuthUserRegistrationRequest(
  @SerializedName("deviceInformation") val deviceInformation: DeviceInformation,
  @SerializedName("otpCode") val otpCode: String,
  @SerializedName("challengeId") val challengeId: String,
)

/**
 * Unlike the user request, it adds a date and a signature beside the code and challenge.
 */
class OAuthDeviceRegistrationRequest(
  @SerializedName("otpCode") val otpCode: String,
  @SerializedName("date") val date: String,
  @SerializedName("deviceInformation") val deviceInformation: DeviceInformation,
  @SerializedName("signature") val signature: String,
  @SerializedName("challengeId") val challengeId: String,
)

class AccountSelectionRequest(
  @SerializedName("date") val date: String,
  @SerializedName("deviceInformation") val deviceInformation: DeviceInformation,
  @SerializedName("signature") val signature: String,
  @SerializedName("userInformation") val userInformation: UserInformation,
)

/**
 * Both fields are nullable, so a reply without them parses to nulls instead of failing, and
 * callers must check.
 */
class DeviceRegistrationResponse(
  @SerializedName("deviceUuid") val deviceUuid: String?,
  @SerializedName("devicePassword") val devicePassword: String?,
)

/** The registered user's bank accounts; the step goes on with them to the account selection. */
class UserRegistrationResponse(
  @SerializedName("accountIds") val accountIds: ArrayList<String>?,
  @SerializedName("registrationId") val registrationId: String? = null,
  @SerializedName("accounts") val accounts: List<AccountItem>? = null,
) {
  /**
   * Puts the ids under the key "accountIds"; when accountIds is null, the Bundle holds a null list
   * under that key.
   */
  fun asResult(): Bundle = Bundle().apply { putStringArrayList("accountIds", accountIds) }
}

class AccountSelectionResponse

typealias RegisterUserAppSwitchRequest = OAuthUserRegistrationRequest
typealias RegisterDeviceAppSwitchRequest = OAuthDeviceRegistrationRequest
typealias ThemeRequest = AccountSelectionRequest
typealias SelectAccountResponse = AccountSelectionResponse
typealias UserResponse = UserRegistrationResponse
typealias DeviceResponse = DeviceRegistrationResponse
typealias UserRegistrationRequest = OAuthUserRegistrationRequest
