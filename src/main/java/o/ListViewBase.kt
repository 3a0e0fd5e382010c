package o

import android.os.Bundle
import ch.melrivel.payment.sc.business.helpers.RegistrationType
import ch.melrivel.payment.sc.business.services.registration.PauseAndPlayInterceptor
import ch.melrivel.payment.sc.business.services.registration.SigningServiceResult
import java.math.BigDecimal
import java.net.HttpURLConnection
import ch.melrivel.walletapp.lib.seccore.SecCoreException
import common.ApiCallback
import common.AuthResultHandler
import common.Presenter
import common.RegistrationView
import retrofit2.Call
import retrofit2.Response

/**
 * Base of the registration presenters that register through a bank login (the app switch, the
 * Kobil app) or the debit card: the registration session ([registrationSession], whose flow picks the onboarding or
 * re-boarding calls), the view host that their answers go to, and the work with the security core.
 */
abstract class ListViewBase(
  retrofit: ApiContext,
  val registrationSession: ListOwner,
  val sessionProvider: ListOwner,
  qrCodeService: ContentDescriptor,
  navigationStack: HomeAsUpFlag,
  view: ActionBarHolder,
  tabManager: PauseAndPlayInterceptor,
  val viewHost: ViewHost,
  private val securePrefs: AppPreferences,
  deviceInfoProvider: DeviceInfoProvider,
  private val credAppRouter: Invoker,
  stimulusMap: InputConfig,
) : Presenter {

  /** The step attached, between its resume and pause. */
  var view: RegistrationView? = null
    private set

  // The attached step is the view host's navigator: a failure is its technical error, the end its next step, and the
  // app switch's challenge (its id comes back as the state) goes to the step that starts the bank's app.
  override fun attachView(view: RegistrationView) {
    this.view = view
    viewHost.navigator = object : ChallengeNavigator {
      override fun dismiss() {
        this@ListViewBase.view?.onTechnicalError()
      }

      override fun onFinished() {
        this@ListViewBase.view?.onStepCompleted()
      }

      override fun showChallenge(challengeId: String, challengeUrl: String) {
        (this@ListViewBase.view as? AuthResultHandler)?.setPkceParams(challengeUrl, challengeId)
      }
    }
  }

  override fun detachView() {
    view = null
  }

  /** What the device signs with each registration request: the session's id. */
  val message: String
    get() = sessionProvider.sessionId()

  /** The step's result once the registration answered, handed on when the step finishes. */
  var result: Bundle? = null

  /** The account chosen at the bank login, signed by the security core. */
  @Throws(SecCoreException::class)
  abstract fun selectAccount(token: String, secCore: SecCoreContext): Call<SelectAccountResponse>

  /** The user's accounts at the bank as the bank login answered; the account selection lists them. */
  var accounts: List<AccountItem>? = null

  fun accounts(): List<AccountItem>? = accounts

  /**
   * Sends the account chosen with the device's information from the security core: a refused account is the
   * account selection's to show, an accepted one ends the step.
   */
  fun selectAccount(accountId: String?) = performWithSecCore { secCore ->
    val call = try {
      selectAccount(accountId!!, secCore)
    } catch (e: SecCoreException) {
      viewHost.navigator.dismiss()
      return@performWithSecCore
    }
    call.enqueue(object : ApiCallback<SelectAccountResponse>(viewHost) {
      override fun onSuccess(response: Response<SelectAccountResponse>) = finish()

      override fun onHttpError(code: Int): Boolean {
        if (code != HttpURLConnection.HTTP_BAD_REQUEST) {
          return false
        }
        (view as? AccountSelectionView)?.showAccountNotValid()
        return true
      }
    })
  }

  /**
   * Runs [block] with the security core; without one the signing fails and the view host is dismissed.
   */
  fun performWithSecCore(block: (SecCoreContext) -> Unit) {
    val secCore = credAppRouter.secCore()
    if (secCore == null) {
      viewHost.signingResult = SigningServiceResult.FAILURE
      viewHost.navigator.dismiss()
      return
    }
    block(secCore)
  }

  /** The amount up to which payments are confirmed without the PIN, sent with the user's data. */
  fun sessionId(): BigDecimal =
    BigDecimal(securePrefs.sharedPreferences.getString(SettingKey.ConfirmLimitAmount.key, SettingKey.ConfirmLimitAmount.defaultValue))

  /** Keeps the device's registration answer: its uuid and password, for the next logins. */
  fun handleBody(body: DeviceRegistrationResponse?) {
    body ?: return
    securePrefs.sharedPreferences.edit()
      .putString(SettingKey.DeviceUuid.key, body.deviceUuid)
      .putString(SettingKey.DevicePassword.key, body.devicePassword)
      .apply()
  }

  /** The registration step is done: the view host's step goes on. */
  fun finish() {
    viewHost.navigator.onFinished()
  }

  open fun restoreState(savedInstanceState: Bundle?) {
    savedInstanceState?.getString(KEY_FLOW)?.let { registrationSession.current = RegistrationType.valueOf(it) }
  }

  open fun saveState(savedInstanceState: Bundle) {
    savedInstanceState.putString(KEY_FLOW, registrationSession.current.name)
  }

  private companion object {
    const val KEY_FLOW = "registrationSessionFlow"
  }
}
