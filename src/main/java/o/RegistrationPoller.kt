package o

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import ch.melrivel.payment.sc.business.helpers.backendclients.KobilBackendClient
import ch.melrivel.payment.sc.business.services.registration.PauseAndPlayInterceptor
import ch.melrivel.payment.sc.datatransfer.UserInformation
import ch.melrivel.walletapp.lib.seccore.SecCoreException
import `j$`.time.Duration
import `j$`.time.ZonedDateTime
import javax.inject.Inject
import retrofit2.Call

/**
 * Starts a registration or reboarding transaction at the Kobil backend and polls its status.
 */
class RegistrationPoller @Inject constructor(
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
  private val timeSource: TimeSource
): ListViewBase(
  retrofit, stimulus, router, qrCodeService, navigationStack, view, tabManager, tabListener, securePrefs, deviceInfoProvider, credAppRouter, stimulusMap
) {

  companion object {
    private val POLL_TIMEOUT: Duration = Duration.onNavigationEvent(3L)
    val POLL_TIMEOUT_MILLIS: Long = Duration.onMessageChannelReady(5L).toMillis()
  }

  private val backend: KobilBackendClient
  private var pollingTimeout: ZonedDateTime? = null

  init {
    // The shared Retrofit instance is created on first use.
    var client = retrofit.retrofit
    if (client == null) {
      client = retrofit.createRetrofit(true)
    }
    retrofit.retrofit = client
    backend = client.create(KobilBackendClient::class.java)
  }

  fun startTransaction(token: String) {
    val request = RegistrationRequest(token)
    val call = if (registrationSession.current.isSignUp) backend.startRegistrationTransaction(request) else backend.startReboardingTransaction(request)
    call.enqueue(StartTransactionCallback(this, this.viewHost))
  }

  fun startPolling() {
    val now = timeSource.now()
    pollingTimeout = now.plus(POLL_TIMEOUT)
    pollStatus()
  }

  private fun pollStatus() {
    val call = if (registrationSession.current.isSignUp) backend.getRegistrationTransactionStatus() else backend.getReboardingTransactionStatus()
    call.enqueue(TransactionStatusCallback(this, this.viewHost))
  }


  override fun selectAccount(token: String, secureStorage: SecCoreContext): Call<SelectAccountResponse> {
    val deviceInformation = DeviceInfoProvider.deviceInformation(secureStorage,sessionProvider)
    val userInformation = UserInformation(false)
    userInformation.paymentConfirmationLimitAmount = this.sessionId()
    val request = AccountSelectionRequest(deviceInformation, userInformation)
    return backend.selectAccount(token, request)
  }

  override fun restoreState(savedInstanceState: Bundle?) {
    super.restoreState(savedInstanceState)
    savedInstanceState?.let {
      pollingTimeout = savedInstanceState.getSerializable("polling_timeout") as ZonedDateTime?
    }
  }

  override fun saveState(savedInstanceState: Bundle) {
    super.saveState(savedInstanceState)
    savedInstanceState.putSerializable("polling_timeout", pollingTimeout)
  }

  internal fun hasPollingTimedOut(): Boolean {
    val now = timeSource.now()
    return now.isAfter(pollingTimeout)
  }

  internal fun schedulePoll() {
    Handler(Looper.myLooper()!!).postDelayed({ pollStatus() }, POLL_TIMEOUT_MILLIS)
  }

  /**
   * Sign-up goes on with the accounts and cards; reboarding registers the device.
   */
  internal fun continueRegistration() {
    if (registrationSession.current.isSignUp) {
      backend.getAccountsAndCards().enqueue(AccountsAndCardsCallback(this, this.viewHost))
      return
    }
    performWithSecCore { secCore ->
      val deviceInformation = try {
        DeviceInfoProvider.deviceInformation(secCore, this.sessionProvider)
      } catch (e: SecCoreException) {
        this.viewHost.navigator.dismiss()
        return@performWithSecCore
      }
      backend.registerDevice(deviceInformation).enqueue(DeviceCallback(this, this.viewHost))
    }
  }
}
