/*
 * Plain Gson bodies: each value is read and written under its @SerializedName key, so renaming a
 * property leaves the JSON unchanged.
 */
package o

import ch.melrivel.payment.sc.datatransfer.DeviceInformation
import ch.melrivel.payment.sc.datatransfer.UserInformation
import com.google.gson.annotations.SerializedName

/** The debit card registration's request and answer bodies, under the client's names with the presenter's as aliases. */
class DebitcardUserRegistrationRequest(
  @SerializedName("userInformation") val userInformation: UserInformation,
  @SerializedName("tokenDC") val tokenDC: String,
  @SerializedName("deviceInformation") val deviceInformation: DeviceInformation,
  @SerializedName("pin") val pin: String,
)

/**
 * Unlike the user request it sends a date, which may be null, instead of user information; Gson
 * leaves out null fields by default.
 */
class DebitcardDeviceRegistrationRequest(
  @SerializedName("date") val date: String?,
  @SerializedName("tokenDC") val tokenDC: String,
  @SerializedName("deviceInformation") val deviceInformation: DeviceInformation,
  @SerializedName("pin") val pin: String,
)

/**
 * registrationId stays null when the answer lacks its key; the selection request carries an id
 * under the same key.
 */
class DebitcardUserRegistrationResponse(@SerializedName("registrationId") val registrationId: String?)

class DebitcardAccountSelectionRequest(@SerializedName("registrationId") val registrationId: String?)

/**
 * Aliases are the same types, not new ones, so either name fits any signature.
 */
typealias Dc2RegistrationRequest = DebitcardUserRegistrationRequest
typealias DeviceRegistrationRequest = DebitcardDeviceRegistrationRequest
typealias Dc2RegistrationResponse = DebitcardUserRegistrationResponse
typealias SelectAccountRequest = DebitcardAccountSelectionRequest
typealias RegistrationResponse = DeviceRegistrationResponse
typealias DebitCardChallengeRequest = DebitCardRequest
typealias DebitCardUserRegistrationRequest = DebitcardUserRegistrationRequest
typealias DebitCardDeviceRegistrationRequest = DebitcardDeviceRegistrationRequest
