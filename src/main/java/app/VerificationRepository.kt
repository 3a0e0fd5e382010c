package app

import android.content.SharedPreferences
import ch.melrivel.issuing.walletapp.model.AccountCheckResult
import ch.melrivel.issuing.walletapp.retrofit.api.SmartphoneNetworkService
import ch.melrivel.issuing.walletapp.retrofit.model.AccountCheckWithAttributesRequestInfo
import ch.melrivel.issuing.walletapp.retrofit.model.VerifyPhoneNumberRequestInfo
import ch.melrivel.walletapp.lib.modules.backendcommunication.implementation.ResponseErrorFactory
import okhttp3.ResponseBody
import retrofit2.Response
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

  private companion object {
    /** The same key as o.SettingKey.PhoneNumber. */
    const val PHONE_NUMBER = "phone_number"
  }

  @Suppress("UNCHECKED_CAST")
  private fun <T> Response<T>.orThrow(): T? {
    if (!isSuccessful) {
      throw ResponseErrorFactory.INSTANCE.createResponseError(this as Response<ResponseBody>)
    }
    return body()
  }
}
