/*
 * Builds app-switch registration requests and sends them through a backend client made from a
 * shared Retrofit instance. fetchCodeChallenge asks for a challenge, and its callback hands it to
 * the navigator; registerUser then sends the OTP with that challenge id, inside
 * performWithSecCore. Sign-up sends a user registration, and any other session sends a signed
 * device registration. Each request has its own callback, which finishes the flow or dismisses the
 * navigator. selectAccount reuses buildRequest to send a signed account selection.
 */
package o

import ch.melrivel.payment.sc.business.helpers.backendclients.OAuthCustomAppSwitchRegistrationBackendClient
import ch.melrivel.payment.sc.business.services.registration.PauseAndPlayInterceptor
import ch.melrivel.payment.sc.business.services.registration.SigningServiceResult
import ch.melrivel.payment.sc.datatransfer.UserInformation
import ch.melrivel.walletapp.lib.seccore.SecCoreException
import java.security.cert.CertificateException
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import retrofit2.Call

/**
 * Registers a user or device over the app switch backend.
 */
open class DialogParamsBase @Inject constructor(
  retrofit: ApiContext,
  stimulus: ListOwner,
  router: ListOwner,
  qrCodeService: ContentDescriptor,
  navigationStack: HomeAsUpFlag,
  view: ActionBarHolder,
  tabManager: PauseAndPlayInterceptor,
  tabListener: ViewHost,
  securePrefs: AppPreferences,
  deviceInfoProvider: DeviceInfoProvider,
  credAppRouter: Invoker,
  stimulusMap: InputConfig,
  val signingService: SigningService,
  val timeSource: TimeSource,
) : ListViewBase(
  retrofit, stimulus, router, qrCodeService, navigationStack, view, tabManager, tabListener, securePrefs, deviceInfoProvider, credAppRouter, stimulusMap
) {

  companion object {
    @JvmField
    val DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")
  }

  private val appSwitchBackend: OAuthCustomAppSwitchRegistrationBackendClient

  init {
    // The shared Retrofit instance is created on first use.
    var client = retrofit.retrofit
    if (client == null) {
      client = retrofit.createRetrofit(true)
    }
    retrofit.retrofit = client
    appSwitchBackend = client.create(OAuthCustomAppSwitchRegistrationBackendClient::class.java)
  }

  fun fetchCodeChallenge() {
    // The sign-in flag selects reboarding and anything else selects onboarding, while registerUser
    // branches on the separate sign-up flag.
    val call =
      if (registrationSession.current.isSignIn) appSwitchBackend.fetchAppSwitchCodeChallengeReboarding() else appSwitchBackend.fetchAppSwitchCodeChallengeOnboarding()
    call.enqueue(CodeChallengeCallback(this, viewHost))
  }

  fun registerUser(otpCode: String, challengeId: String) {
    performWithSecCore { secCore ->
      if (registrationSession.current.isSignUp) {
        val requestBody = try {
          val deviceInformation = DeviceInfoProvider.deviceInformation(secCore, this.sessionProvider)

          RegisterUserAppSwitchRequest(deviceInformation, otpCode, challengeId)

        } catch (e: SecCoreException) {
          handleException()
          // This leaves only the lambda, so no registration request is sent once building it
          // failed.
          return@performWithSecCore
        }

        appSwitchBackend.registerUserAppSwitch(requestBody).enqueue(RegisterUserAppSwitchCallback(this, viewHost))
      } else {
        val requestBody = try {
          // One time value is both formatted into the request and passed to sign, so the sent
          // timestamp and the signed one match.
          val date = timeSource.now()
          val dateString = DATE_FORMATTER.format(date)
          val signature = signingService.sign(secCore, message, date, sessionProvider.sessionId())
          val deviceInformation = DeviceInfoProvider.deviceInformation(secCore, this.sessionProvider)

          RegisterDeviceAppSwitchRequest(otpCode, dateString, deviceInformation, signature, challengeId)
        } catch (e: CertificateException) {
          handleException()
          return@performWithSecCore
        } catch (e: SecCoreException) {
          handleException()
          return@performWithSecCore
        }

        appSwitchBackend.registerDeviceAppSwitch(requestBody).enqueue(RegisterDeviceAppSwitchCallback(this, viewHost))
      }
    }
  }

  /**
   * Dismisses the navigator if there is one, else records the signing failure.
   */
  private fun handleException() {
    // The navigator is read once so the null check and the dismiss act on the same object.
    val navigator = viewHost.navigator
    if (navigator != null) {
      navigator.dismiss()
      return
    }
    viewHost.signingResult = SigningServiceResult.FAILURE
  }

  /**
   * Returns the call without sending it, so the caller decides when it runs.
   */
  override fun selectAccount(token: String, secCore: SecCoreContext): Call<SelectAccountResponse> {
    val requestBody = buildRequest(secCore)
    return appSwitchBackend.selectAccountAppSwitch(token, requestBody)
  }

  /**
   * Unlike registerUser, nothing is caught here, so an exception from device information or
   * signing reaches the caller of selectAccount.
   */
  fun buildRequest(secCore: SecCoreContext): ThemeRequest {
    val deviceInformation = DeviceInfoProvider.deviceInformation(secCore, this.sessionProvider)
    val userInformation = UserInformation(false)
    userInformation.paymentConfirmationLimitAmount = this.sessionId()

    val date = timeSource.now()
    val dateString = DATE_FORMATTER.format(date)
    // As in registerUser, the same date goes into both the formatted string and the signature.
    val signature = signingService.sign(secCore, message,date, sessionProvider.sessionId())

    return ThemeRequest(dateString, deviceInformation, signature, userInformation)
  }
}
