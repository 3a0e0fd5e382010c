package o

import ch.melrivel.payment.sc.business.helpers.backendclients.DebitcardBackendClient
import ch.melrivel.payment.sc.business.services.registration.PauseAndPlayInterceptor
import ch.melrivel.payment.sc.datatransfer.UserInformation
import ch.melrivel.walletapp.lib.seccore.SecCoreException
import `j$`.time.LocalDate
import javax.inject.Inject
import retrofit2.Call

class FormCallback @Inject constructor(
    retrofitHolder: RetrofitHolder,
    accountOwners: AccountOwners,
    accountOwners1: AccountOwners,
    registrationTexts: RegistrationTexts,
    navigationSettings: NavigationSettings,
    screenState: ScreenState,
    pauseAndPlayInterceptor: PauseAndPlayInterceptor,
    screenHolder: ScreenHolder,
    resourceProvider: ResourceProvider,
    deviceInformationFactory: DeviceInformationFactory,
    requestExecutor: RequestExecutor,
    inputValidator: InputValidator
) : RegistrationFlow(
    retrofitHolder,
    accountOwners,
    accountOwners1,
    registrationTexts,
    navigationSettings,
    screenState,
    pauseAndPlayInterceptor,
    screenHolder,
    resourceProvider,
    deviceInformationFactory,
    requestExecutor,
    inputValidator
) {

    private val debitcardBackendClient: DebitcardBackendClient = (retrofitHolder.retrofit
        ?: retrofitHolder.buildRetrofit(true)).also {
        retrofitHolder.retrofit = it
    }.create(DebitcardBackendClient::class.java)

    override fun createSelectAccountCall(
        accountId: String,
        selection: AccountSelection
    ): Call<SelectAccountResponse> {
        return this.debitcardBackendClient.selectAccount(accountId, SelectAccountRequest(registrationId))
    }

    fun register(tokenDC: String, pin: String, dailyLimit: LocalDate?) 
        = execute { tab ->
            if (RegistrationState.isSignUp) {
                try {
                    val dateString = dailyLimit?.toString()
                    val deviceInformation = DeviceInformationFactory.createDeviceInformation(tab, securityContext)
                    val userInformation = UserInformation(dateString)
                    userInformation.addedValueServicesEnabled = false
                    userInformation.paymentConfirmationLimitAmount = paymentConfirmationLimit()
                    Dc2RegistrationRequest(
                        userInformation,
                        tokenDC,
                        deviceInformation,
                        pin
                    )
                } catch (e: SecCoreException) {
                    screenHolder.screen.showSecurityError()
                    return@execute
                }.also {
                    debitcardBackendClient.registerDC2(it).enqueue(
                        DcCallback(this, screenHolder, dailyLimit)
                    )
                }
            } else {
                try {
                    val dateString = dailyLimit?.toString()
                    val deviceInformation = DeviceInformationFactory.createDeviceInformation(tab, securityContext)
                    DeviceRegistrationRequest(
                        dateString,
                        tokenDC,
                        deviceInformation,
                        pin
                    )
                } catch (e: SecCoreException) {
                    screenHolder.screen.showSecurityError()
                    return@execute
                }.also {
                    debitcardBackendClient.registerDevice(it).enqueue(
                        DeviceCallback(this, screenHolder)
                    )
                }
            }
        }
}
