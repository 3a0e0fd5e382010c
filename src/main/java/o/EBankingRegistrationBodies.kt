package o

import ch.melrivel.payment.sc.datatransfer.DeviceInformation
import ch.melrivel.payment.sc.datatransfer.UserInformation
import com.google.gson.annotations.SerializedName

/** The e-banking login's request bodies (EBankingBackendClient): the user's e-banking id and password. */
class EBankingUserRegistrationRequest(
  @SerializedName("identifier") val identifier: String,
  @SerializedName("code") val code: String,
)

class EBankingDeviceRegistrationRequest(
  @SerializedName("deviceInformation") val deviceInformation: DeviceInformation,
  @SerializedName("identifier") val identifier: String,
  @SerializedName("code") val code: String,
)

class EBankingAccountSelectionRequest(
  @SerializedName("deviceInformation") val deviceInformation: DeviceInformation,
  @SerializedName("userInformation") val userInformation: UserInformation,
)

/** One of the user's accounts at the bank, as the bank login lists them for the account selection. */
class AccountItem(
  @SerializedName("accountId") val accountId: String,
  @SerializedName("identifier") val identifier: String,
  @SerializedName("description") val description: String?,
)
