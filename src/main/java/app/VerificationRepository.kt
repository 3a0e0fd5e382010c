package app

import android.content.SharedPreferences
import ch.melrivel.issuing.walletapp.model.AccountCheckResult
import ch.melrivel.issuing.walletapp.retrofit.api.SmartphoneNetworkService
import ch.bcv.melrivel.standins.DeviceKeyCertificates
import ch.melrivel.issuing.walletapp.retrofit.model.AccountCheckWithAttributesRequestInfo
import ch.melrivel.issuing.walletapp.retrofit.model.ReboardingRequestInfo
import ch.melrivel.issuing.walletapp.retrofit.model.ReboardingResponseInfo
import ch.melrivel.issuing.walletapp.retrofit.model.ResetPinByPhoneNumberRequestInfo
import ch.melrivel.issuing.walletapp.retrofit.model.VerifyPhoneNumberRequestInfo
import ch.melrivel.walletapp.lib.modules.backendcommunication.implementation.ResponseErrorFactory
import okhttp3.ResponseBody
import retrofit2.Response
import java.util.UUID
import javax.inject.Inject

/**
 * Sends the SMS code to the phone number entered during registration and checks the code the user
 * types; the number is the one the phone entry screen saved in the preferences.
 */
class VerificationRepository @Inject constructor(
  private val service: SmartphoneNetworkService,
  private val preferences: SharedPreferences,
) {

  fun initialInput(): String =
    preferences.getString(PHONE_NUMBER, "") ?: ""

  /** Keeps the number the phone entry step took; the SMS code step texts this number. */
  fun savePhoneNumber(phoneNumber: String) {
    preferences.edit().putString(PHONE_NUMBER, phoneNumber).apply()
  }

  suspend fun requestVerification() {
    service.initiatePhoneNumberVerification(initialInput()).orThrow()
  }

  /**
   * A verified code tells whether the number already belongs to an account.
   */
  suspend fun checkAccount(code: String): AccountCheckResult? =
    service.verifyPhoneNumber(VerifyPhoneNumberRequestInfo(code)).orThrow()
      ?.let { AccountCheckResult.fromValue(it.accountCheckResult.value) }

  /**
   * Checks whether an account with these personal details exists for the saved number.
   */
  suspend fun checkAccount(detail: PersonalDetail): AccountCheckResult? {
    val dateOfBirth = detail.dateOfBirth!!
    val request = AccountCheckWithAttributesRequestInfo(
      initialInput(), detail.firstName.orEmpty(), detail.lastName.orEmpty(),
      java.time.LocalDate.of(dateOfBirth.year, dateOfBirth.monthOfYear, dateOfBirth.dayOfMonth), detail.nationality.orEmpty(),
    )
    return service.accountCheckWithAttributes(request).orThrow()
      ?.let { AccountCheckResult.fromValue(it.accountCheckResult.value) }
  }

  /**
   * Re-boards this device for the verified number of a known customer with the customer's PIN and
   * keeps the device credentials the backend gives it; the install is then activated.
   */
  suspend fun reboard(pin: String): ReboardingResponseInfo? {
    val deviceId = preferences.getString(DEVICE_ID, "").orEmpty().ifEmpty { UUID.randomUUID().toString() }
    val request = ReboardingRequestInfo(
      deviceId, initialInput(), initialInput(), pin,
      DeviceKeyCertificates.certificate("CA"), DeviceKeyCertificates.certificate("SIGNING_USER"),
    )
    val answer = service.reboarding(request).orThrow() ?: return null
    preferences.edit()
      .putString(DEVICE_ID, deviceId)
      .putString(DEVICE_UUID, answer.deviceUuid.toString())
      .putString(DEVICE_PASSWORD, answer.devicePassword)
      .putString(PRIVATE_CUSTOMER_UUID, answer.privateCustomerUuid.toString())
      .putString(FINANCIAL_ACCOUNT_ID, answer.financialAccountId.orEmpty())
      .putBoolean(ACTIVATED, true)
      .apply()
    return answer
  }

  /** Asks the backend to reset the PIN of the saved number's account. */
  suspend fun resetPin() {
    service.resetPinByPhoneNumber(ResetPinByPhoneNumberRequestInfo(initialInput())).orThrow()
  }

  private companion object {
    /** The same keys as o.SettingKey.PhoneNumber, DeviceId, DeviceUuid, DevicePassword, PrivateCustomerUuid, FinancialAccountId, Activated. */
    const val PHONE_NUMBER = "phone_number"
    const val DEVICE_ID = "device_id"
    const val DEVICE_UUID = "device_uuid"
    const val DEVICE_PASSWORD = "device_password"
    const val PRIVATE_CUSTOMER_UUID = "private_customer_uuid"
    const val FINANCIAL_ACCOUNT_ID = "financialAccountId"
    const val ACTIVATED = "activated"
  }

  @Suppress("UNCHECKED_CAST")
  private fun <T> Response<T>.orThrow(): T? {
    if (!isSuccessful) {
      throw ResponseErrorFactory.INSTANCE.createResponseError(this as Response<ResponseBody>)
    }
    return body()
  }
}
