/*
 * Declares the Retrofit endpoints for customer registration, profile, identification, PIN, bank
 * connection, loading and account calls, each as a suspend function returning a raw Response.
 * Paths fall into families: private/routing handles calls such as registration, phone
 * verification, PIN reset and reboarding, smartphone/registrationinfo handles registration-time
 * steps, and smartphone/secure, service and melrivel-issuer handle the rest. Several operations
 * exist twice, once under registrationinfo returning RegistrationInfoRequiredResponseInfo and once
 * elsewhere with a different result, so the caller must pick the matching variant. HTTP error
 * codes never throw, but network and body conversion failures still do.
 */
package ch.melrivel.issuing.walletapp.retrofit.api

import ch.melrivel.issuing.walletapp.retrofit.model.AccountCheckWithAttributesRequestInfo
import ch.melrivel.issuing.walletapp.retrofit.model.AccountCheckWithAttributesResponseInfo
import ch.melrivel.issuing.walletapp.retrofit.model.AccountResponseInfo
import ch.melrivel.issuing.walletapp.retrofit.model.BankConnectionRequestInfo
import ch.melrivel.issuing.walletapp.retrofit.model.BankConnectionsResponseInfo
import ch.melrivel.issuing.walletapp.retrofit.model.CreatePrivateCustomerRequestInfo
import ch.melrivel.issuing.walletapp.retrofit.model.CreatePrivateCustomerResponseInfo
import ch.melrivel.issuing.walletapp.retrofit.model.DeviceConfigResponseInfo
import ch.melrivel.issuing.walletapp.retrofit.model.ESRRequestInfo
import ch.melrivel.issuing.walletapp.retrofit.model.FindIdentificationSetRegistrationResponseInfo
import ch.melrivel.issuing.walletapp.retrofit.model.GetBnplEligibilityResponseInfo
import ch.melrivel.issuing.walletapp.retrofit.model.GetIBANTopUpDetailsResponseInfo
import ch.melrivel.issuing.walletapp.retrofit.model.IdentificationSetInformationInfo
import ch.melrivel.issuing.walletapp.retrofit.model.LanguageChangeRequestInfo
import ch.melrivel.issuing.walletapp.retrofit.model.LoadLsvRequestInfo
import ch.melrivel.issuing.walletapp.retrofit.model.LoadLsvResponseInfo
import ch.melrivel.issuing.walletapp.retrofit.model.LoadingOptionsResponseInfo
import ch.melrivel.issuing.walletapp.retrofit.model.LsvResendRequestInfo
import ch.melrivel.issuing.walletapp.retrofit.model.MobileNumberChangeRequestInfo
import ch.melrivel.issuing.walletapp.retrofit.model.MobileNumberConfirmRequestInfo
import ch.melrivel.issuing.walletapp.retrofit.model.MobileNumberTANVerificationRequestInfo
import ch.melrivel.issuing.walletapp.retrofit.model.MobileNumberUpdateResponseInfo
import ch.melrivel.issuing.walletapp.retrofit.model.MobileNumberVerificationRequestInfo
import ch.melrivel.issuing.walletapp.retrofit.model.MobileNumberVerificationResponseInfo
import ch.melrivel.issuing.walletapp.retrofit.model.NameInfo
import ch.melrivel.issuing.walletapp.retrofit.model.OSTypeInfo
import ch.melrivel.issuing.walletapp.retrofit.model.PrefinanceLimitInformationInfo
import ch.melrivel.issuing.walletapp.retrofit.model.PrivateCustomerRequestInfo
import ch.melrivel.issuing.walletapp.retrofit.model.PrivateCustomerResponseInfo
import ch.melrivel.issuing.walletapp.retrofit.model.PushTokenRequestInfo
import ch.melrivel.issuing.walletapp.retrofit.model.ReboardingRequestInfo
import ch.melrivel.issuing.walletapp.retrofit.model.ReboardingResponseInfo
import ch.melrivel.issuing.walletapp.retrofit.model.RegistrationInfoRequiredResponseInfo
import ch.melrivel.issuing.walletapp.retrofit.model.ReplaceDeviceCertificateRequestTypeInfo
import ch.melrivel.issuing.walletapp.retrofit.model.ResetPinByPhoneNumberRequestInfo
import ch.melrivel.issuing.walletapp.retrofit.model.SaveIdentificationSetRequestInfo
import ch.melrivel.issuing.walletapp.retrofit.model.SecurityDataRequestInfo
import ch.melrivel.issuing.walletapp.retrofit.model.SetPinRequestInfo
import ch.melrivel.issuing.walletapp.retrofit.model.SubmitBnplPersonalDataRequestInfo
import ch.melrivel.issuing.walletapp.retrofit.model.UnloadMoneyRequestInfo
import ch.melrivel.issuing.walletapp.retrofit.model.UpdateTermsAndConditionsRequestInfo
import ch.melrivel.issuing.walletapp.retrofit.model.UpdateTrackingRequestInfo
import ch.melrivel.issuing.walletapp.retrofit.model.UserProfileResponseInfo
import ch.melrivel.issuing.walletapp.retrofit.model.VerifyPhoneNumberRequestInfo
import ch.melrivel.issuing.walletapp.retrofit.model.VerifyPhoneNumberResponseInfo
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.UUID

/**
 * Paths have no leading slash, so Retrofit appends them to the base URL's path, which must
 * therefore end in a slash.
 */
interface SmartphoneNetworkService {

  /**
   * Registration posts to private/routing rather than a smartphone path. On a non-2xx status
   * body() is null and errorBody() holds the payload.
   */
  @POST("private/routing/v1/registerCustomer")
  suspend fun createPrivateCustomer(
    @Body body: CreatePrivateCustomerRequestInfo,
  ): Response<CreatePrivateCustomerResponseInfo>


  /**
   * Reads the private customer record from the secure path. updateSecurePrivateCustomer uses PUT
   * on the same URL and returns the same type.
   */
  @GET("smartphone/secure/v1/privateCustomers")
  suspend fun findPrivateCustomerInfo(): Response<PrivateCustomerResponseInfo>


  /**
   * Returns only the customer's names, from the melrivel-issuer path rather than the secure one.
   */
  @GET("smartphone/melrivel-issuer/v1/customers/names")
  suspend fun findNames(): Response<NameInfo>


  /**
   * Updates information of a private customer.
   */
  @PUT("smartphone/secure/v1/privateCustomers")
  suspend fun updateSecurePrivateCustomer(
    @Body body: PrivateCustomerRequestInfo,
  ): Response<PrivateCustomerResponseInfo>


  /**
   * This is the registration-time read of the identification set. findIdentificationSet reads the
   * same resource under smartphone/secure but returns a different type.
   */
  @GET("smartphone/registrationinfo/v4/privateCustomers/identificationSet")
  suspend fun findIdentificationSetRegistration(): Response<FindIdentificationSetRegistrationResponseInfo>


  /**
   * This is the secure read of the identification set. saveIdentificationSet posts to this same
   * URL.
   */
  @GET("smartphone/secure/v4/privateCustomers/identificationSet")
  suspend fun findIdentificationSet(): Response<IdentificationSetInformationInfo>


  /**
   * Answers with IdentificationSetInformationInfo, the same type that findIdentificationSet reads.
   */
  @POST("smartphone/secure/v4/privateCustomers/identificationSet")
  suspend fun saveIdentificationSet(
    @Body body: SaveIdentificationSetRequestInfo,
  ): Response<IdentificationSetInformationInfo>

  /**
   * Sends the same request body as saveIdentificationSet, but the registrationinfo path answers
   * with RegistrationInfoRequiredResponseInfo instead of the saved set.
   */
  @POST("smartphone/registrationinfo/v4/privateCustomers/identificationSet")
  suspend fun saveIdentificationSetRegistration(
    @Body body: SaveIdentificationSetRequestInfo,
  ): Response<RegistrationInfoRequiredResponseInfo>


  /**
   * The v9 version segment is part of the fixed path string, so a server version change means
   * editing this literal.
   */
  @GET("smartphone/service/v9/privateCustomers/loadingOptions")
  suspend fun findLoadingOptions(): Response<LoadingOptionsResponseInfo>


  /**
   * Requests a change of the mobile number.
   */
  @POST("smartphone/melrivel-issuer/v1/privateCustomers/mobileNumber")
  suspend fun changeMobileNumber(
    @Body body: MobileNumberChangeRequestInfo,
  ): Response<MobileNumberUpdateResponseInfo>


  /**
   * Confirms the mobile number change.
   */
  @PUT("smartphone/melrivel-issuer/v1/privateCustomers/mobileNumber")
  suspend fun confirmChangeMobileNumber(
    @Body body: MobileNumberConfirmRequestInfo,
  ): Response<MobileNumberUpdateResponseInfo>


  /**
   * Requests a verification of the mobile number.
   */
  @POST("smartphone/melrivel-issuer/v1/mobileNumberVerifications")
  suspend fun verifyMobileNumber(
    @Body body: MobileNumberVerificationRequestInfo,
  ): Response<MobileNumberVerificationResponseInfo>


  /**
   * Sends the TAN for a started mobile number verification.
   */
  @PUT("smartphone/melrivel-issuer/v1/mobileNumberVerifications/{orderUuid}")
  suspend fun verifyMobileNumberTAN(
    @Path("orderUuid") orderUuid: UUID,
    @Body body: MobileNumberTANVerificationRequestInfo,
  ): Response<MobileNumberVerificationResponseInfo>


  /**
   * This service v3 variant returns no body, so on success only the status code matters.
   */
  @PUT("smartphone/service/v3/privateCustomers/setPinWithSecurityContact")
  suspend fun setPinWithSecurityContact(
    @Body body: SetPinRequestInfo,
  ): Response<Unit>

  /**
   * Takes the same SetPinRequestInfo as setPinWithSecurityContact but goes to registrationinfo v4
   * and returns RegistrationInfoRequiredResponseInfo.
   */
  @PUT("smartphone/registrationinfo/v4/privateCustomers/setPinWithSecurityContact")
  suspend fun setPinWithSecurityContactRegistration(
    @Body body: SetPinRequestInfo,
  ): Response<RegistrationInfoRequiredResponseInfo>

  /**
   * Response<Unit> discards any body, so success is read from the status code alone.
   */
  @POST("smartphone/service/v3/privateCustomers/pushToken")
  suspend fun setPushToken(
    @Body body: PushTokenRequestInfo,
  ): Response<Unit>


  /**
   * Posts a load order under service v1 and returns a LoadLsvResponseInfo. The lsv resource itself
   * is removed through deleteLsv.
   */
  @POST("smartphone/service/v1/orders/loadLsv")
  suspend fun createLoadLsv(
    @Body body: LoadLsvRequestInfo,
  ): Response<LoadLsvResponseInfo>


  /**
   * This DELETE carries no identifier or body, so the target is given only by the path and the
   * request headers.
   */
  @DELETE("smartphone/service/v1/privateCustomers/lsvs")
  suspend fun deleteLsv(): Response<Unit>


  /**
   * Posts an UnloadMoneyRequestInfo. No result object comes back, only the status.
   */
  @POST("smartphone/service/v1/privateCustomers/unload")
  suspend fun unloadMoney(
    @Body body: UnloadMoneyRequestInfo,
  ): Response<Unit>


  /**
   * Requests all available bank connections.
   */
  @GET("smartphone/secure/v1/privateCustomers/bankConnections")
  suspend fun findBankConnections(): Response<BankConnectionsResponseInfo>


  /**
   * Creates a bank connection on the same secure URL that findBankConnections reads.
   */
  @POST("smartphone/secure/v1/privateCustomers/bankConnections")
  suspend fun createSecureBankConnection(
    @Body body: BankConnectionRequestInfo,
  ): Response<Unit>


  /**
   * Deletion sits under smartphone/service, not the secure path used to create and read. It
   * targets one merchant's connection by UUID.
   */
  @DELETE("smartphone/service/v1/privateCustomers/bankConnections/merchants/{merchantUuid}")
  suspend fun deletePartnerBankBankConnection(@Path("merchantUuid") merchantUuid: UUID): Response<Unit>


  /**
   * Submitting an ESR uses secure v2, while cancelling a waiting ESR uses service v1.
   */
  @POST("smartphone/secure/v2/privateCustomers/esrs")
  suspend fun sendESR(@Body body: ESRRequestInfo): Response<Unit>


  /**
   * No identifier is sent; the fixed path segment names the state whose ESR is cancelled.
   */
  @DELETE("smartphone/service/v1/privateCustomers/esrs/waitingForIdentification")
  suspend fun cancelESRWaitingForIdentification(): Response<Unit>


  /**
   * Resending an lsv authorization lives under secure v1, while creating and deleting lsvs use the
   * service family.
   */
  @POST("smartphone/secure/v1/privateCustomers/lsvs/resend")
  suspend fun resendAuthorizationLSV(@Body body: LsvResendRequestInfo): Response<Unit>


  /**
   * Checks whether the IBAN of a manual bank connection is eligible.
   */
  @GET("smartphone/service/v1/privateCustomers/bankConnections/IBANValidity")
  suspend fun validateIBAN(
    @Query("iban") iban: String,
    @Query("merchantUuid") merchantUuid: UUID,
  ): Response<Unit>


  /**
   * Sends the security data set.
   */
  @POST("smartphone/secure/v1/privateCustomers/securitySettings")
  suspend fun setupSecuritySettings(
    @Body body: SecurityDataRequestInfo,
  ): Response<Unit>


  /**
   * The body is serialized as a JSON array, so several certificates can be replaced in one call.
   * An empty list is sent as an empty array.
   */
  @POST("smartphone/melrivel-issuer/v1/deviceCertificates/replacements")
  suspend fun replaceDeviceCertificate(@Body body: List<ReplaceDeviceCertificateRequestTypeInfo>): Response<Unit>


  /**
   * This is the registration-time tracking call. updateTracking sends the same
   * UpdateTrackingRequestInfo to the secure path and gets no body back.
   */
  @POST("smartphone/registrationinfo/v4/privateCustomers/tracking")
  suspend fun registerTracking(
    @Body body: UpdateTrackingRequestInfo,
  ): Response<RegistrationInfoRequiredResponseInfo>


  /**
   * A GET with the number in the query string. verifyPhoneNumber then uses POST on the same URL
   * with a request body.
   */
  @GET("private/routing/v1/verifyPhoneNumber")
  suspend fun initiatePhoneNumberVerification(@Query("phoneNumber") phoneNumber: String): Response<Unit>


  /**
   * This is the POST side of the verifyPhoneNumber URL. Unlike the GET, it returns a
   * VerifyPhoneNumberResponseInfo.
   */
  @POST("private/routing/v1/verifyPhoneNumber")
  suspend fun verifyPhoneNumber(@Body body: VerifyPhoneNumberRequestInfo): Response<VerifyPhoneNumberResponseInfo>


  /**
   * The secure-path counterpart of registerTracking returns only a status, not
   * RegistrationInfoRequiredResponseInfo.
   */
  @POST("smartphone/secure/v1/privateCustomers/tracking")
  suspend fun updateTracking(
    @Body body: UpdateTrackingRequestInfo,
  ): Response<Unit>


  /**
   * An empty POST with no body or parameters, so only the status reports the outcome.
   */
  @POST("smartphone/service/v1/privateCustomers/closeAccount")
  suspend fun closeAccount(): Response<Unit>


  /**
   * All five device attributes are required query parameters. os is an OSTypeInfo that Retrofit's
   * string converter writes out, using toString by default.
   */
  @GET("smartphone/melrivel-issuer/v3/devices/configurations")
  suspend fun findDevicesConfigs(
    @Query("os") os: OSTypeInfo,
    @Query("clientVersion") clientVersion: String,
    @Query("osVersion") osVersion: String,
    @Query("phoneFamily") phoneFamily: String,
    @Query("phoneModel") phoneModel: String,
  ): Response<DeviceConfigResponseInfo>


  /**
   * PIN reset by phone number goes through private/routing. By contrast, resetPin in
   * PaymentAuthenticationNetworkService targets users/v2 by user UUID.
   */
  @POST("private/routing/v1/resetPinByPhoneNumber")
  suspend fun resetPinByPhoneNumber(@Body body: ResetPinByPhoneNumberRequestInfo): Response<Unit>


  @PUT("smartphone/service/v8/privateCustomers/updateTermsAndConditions")
  suspend fun updateTermsAndConditions(
    @Body request: UpdateTermsAndConditionsRequestInfo,
  ): Response<Unit>


  /**
   * Account data comes from service v8, a different family and version from the secure
   * privateCustomers read.
   */
  @GET("smartphone/service/v8/privateCustomers/account")
  suspend fun getAccount(): Response<AccountResponseInfo>


  /**
   * Takes no parameters, so the response depends only on the path and the headers the client
   * sends.
   */
  @GET("smartphone/service/v1/privateCustomers/ibanTopUpDetails")
  suspend fun getIBANTopUpDetails(): Response<GetIBANTopUpDetailsResponseInfo>


  /**
   * The prefinance limit is read from secure v3, alongside the bnpl eligibility and profile reads.
   */
  @GET("smartphone/secure/v3/privateCustomers/prefinanceLimit")
  suspend fun findPrefinanceLimit(): Response<PrefinanceLimitInformationInfo>


  /**
   * Posts account attributes to private/routing. A non-2xx status leaves body() null, with the
   * payload in errorBody().
   */
  @POST("private/routing/v1/accountCheckWithAttributes")
  suspend fun accountCheckWithAttributes(
    @Body body: AccountCheckWithAttributesRequestInfo,
  ): Response<AccountCheckWithAttributesResponseInfo>


  /**
   * Submit bnpl personal data
   */
  @POST("smartphone/secure/v3/privateCustomers/submitBnplPersonalData")
  suspend fun submitBnplPersonalData(
    @Body request: SubmitBnplPersonalDataRequestInfo,
  ): Response<Unit>


  /**
   * Eligibility is read from secure v3, the same family that submitBnplPersonalData posts to.
   */
  @GET("smartphone/secure/v3/privateCustomers/bnplEligibility")
  suspend fun getBnplEligibility(): Response<GetBnplEligibilityResponseInfo>


  /**
   * Returns UserProfileResponseInfo, a different type from the PrivateCustomerResponseInfo
   * returned by findPrivateCustomerInfo.
   */
  @GET("smartphone/secure/v3/privateCustomers/profile")
  suspend fun getUserProfile(): Response<UserProfileResponseInfo>


  /**
   * Reboarding goes through private/routing like registration and returns its own
   * ReboardingResponseInfo.
   */
  @POST("private/routing/v1/reboard")
  suspend fun reboarding(@Body request: ReboardingRequestInfo): Response<ReboardingResponseInfo>


  /**
   * The language change is a PUT with a LanguageChangeRequestInfo body, and it returns no response
   * body.
   */
  @PUT("smartphone/service/v1/privateCustomers/language")
  suspend fun setLanguage(@Body request: LanguageChangeRequestInfo): Response<Unit>

}
