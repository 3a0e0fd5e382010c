/*
 * A presenter for debit card registration built on ListViewBase: it asks for a card challenge,
 * registers the card with the PIN, and selects an account. register sends a DC2 registration with
 * user information during sign-up and a device registration otherwise. DcCallback stores the DC2
 * answer's id in registrationId, and selectAccount sends that id, so account selection needs a
 * successful DC2 registration first. Each request is built inside performWithSecCore, and a
 * SecCoreException while gathering device information dismisses the navigator without sending
 * anything.
 */
package o

import ch.melrivel.payment.sc.business.helpers.backendclients.DebitCardChallengeBackendClient
import ch.melrivel.payment.sc.business.helpers.backendclients.DebitcardBackendClient
import ch.melrivel.payment.sc.business.services.registration.PauseAndPlayInterceptor
import ch.melrivel.payment.sc.datatransfer.UserInformation
import ch.melrivel.walletapp.lib.seccore.SecCoreException
import java.time.LocalDate
import javax.inject.Inject
import retrofit2.Call

class FormCallback @Inject constructor(
    retrofitHolder: ApiContext,
    accountOwners: ListOwner,
    accountOwners1: ListOwner,
    registrationTexts: ContentDescriptor,
    navigationSettings: HomeAsUpFlag,
    screenState: ActionBarHolder,
    pauseAndPlayInterceptor: PauseAndPlayInterceptor,
    screenHolder: ViewHost,
    resourceProvider: AppPreferences,
    deviceInformationFactory: DeviceInfoProvider,
    requestExecutor: Invoker,
    inputValidator: InputConfig
) : ListViewBase(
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
), CardIdPresenter {

    /**
     * Reuses the shared Retrofit instance, or creates one and stores it back, which the next
     * property relies on.
     */
    private val debitcardBackendClient: DebitcardBackendClient = (retrofitHolder.retrofit
        ?: retrofitHolder.createRetrofit(true)).also {
        retrofitHolder.retrofit = it
    }.create(DebitcardBackendClient::class.java)

    /**
     * The !! holds only because the initializer above has already set retrofit. Declaring this
     * property first could throw.
     */
    private val challengeBackendClient: DebitCardChallengeBackendClient =
        retrofitHolder.retrofit!!.create(DebitCardChallengeBackendClient::class.java)

    /** The registration the user step answered with; the account selection names it. */
    var registrationId: String? = null

    /** Asks the backend for the card reader's challenge for the card number, in the session's flow. */
    override fun submitCardId(cardId: String) = performWithSecCore { secCore ->
        val request = try {
            DebitCardChallengeRequest(cardId, DeviceInfoProvider.deviceInformation(secCore, sessionProvider))
        } catch (e: SecCoreException) {
            viewHost.navigator.dismiss()
            return@performWithSecCore
        }
        // Sign-in uses the reboarding endpoint, and every other session uses the onboarding
        // endpoint.
        val call = if (registrationSession.current.isSignIn) challengeBackendClient.createDebitcardChallengeReboarding(request)
            else challengeBackendClient.createDebitcardChallengeOnboarding(request)
        // The cast gives null when the view is not a CardIdView.
        call.enqueue(CardIdCallback(view as? CardIdView, viewHost))
    }

    override fun selectAccount(
        token: String,
        secCore: SecCoreContext
    ): Call<SelectAccountResponse> {
        // registrationId is null until a DC2 registration has succeeded, and is sent as null until
        // then.
        return this.debitcardBackendClient.selectAccount(token, SelectAccountRequest(registrationId))
    }

    fun register(tokenDC: String, pin: String, dailyLimit: LocalDate?) 
        = performWithSecCore { tab ->
            if (registrationSession.current.isSignUp) {
                try {
                    val dateString = dailyLimit?.toString()
                    val deviceInformation = DeviceInfoProvider.deviceInformation(tab, sessionProvider)
                    val userInformation = UserInformation(dateString)
                    userInformation.addedValueServicesEnabled = false
                    userInformation.paymentConfirmationLimitAmount = sessionId()
                    // The try expression yields the request, and the catch returns from the
                    // lambda, so the also block runs only when the request was built.
                    Dc2RegistrationRequest(
                        userInformation,
                        tokenDC,
                        deviceInformation,
                        pin
                    )
                } catch (e: SecCoreException) {
                    viewHost.navigator.dismiss()
                    return@performWithSecCore
                }.also {
                    debitcardBackendClient.registerDC2(it).enqueue(
                        DcCallback(this, viewHost, dailyLimit)
                    )
                }
            } else {
                try {
                    val dateString = dailyLimit?.toString()
                    val deviceInformation = DeviceInfoProvider.deviceInformation(tab, sessionProvider)
                    // Here the daily limit text goes straight into the request, with no user
                    // information.
                    DeviceRegistrationRequest(
                        dateString,
                        tokenDC,
                        deviceInformation,
                        pin
                    )
                } catch (e: SecCoreException) {
                    viewHost.navigator.dismiss()
                    return@performWithSecCore
                }.also {
                    debitcardBackendClient.registerDevice(it).enqueue(
                        DeviceCallback(this, viewHost)
                    )
                }
            }
        }
}
