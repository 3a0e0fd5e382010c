/*
 * Defines the wallet's configuration and backend contracts, adapts callback-style backend calls
 * into suspend functions or into ResultCallback, and drives the partner bank list and the LSV
 * top-up screen. The await helpers and callback classes each map the three backend outcomes
 * (success, error, cancellation) onto a continuation or listener. LoadLsvPresenter first gets an
 * LsvBankService from its provider and only then loads loading options. Once options arrive it
 * shows the bank name and logo, then requests the prefinance limit. When the user continues, it
 * checks the entered start date against an optional upper limit before submitting it through the
 * bank service.
 */
package walletapp

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import ch.bcv.melrivel.R
import ch.melrivel.issuing.walletapp.common.BaseUrlType
import ch.melrivel.issuing.walletapp.common.CertificateRenewalMode
import ch.melrivel.issuing.walletapp.model.LoadingOptionsResponse
import ch.melrivel.issuing.walletapp.model.PrefinanceLimitInformation
import ch.melrivel.issuing.walletapp.model.PrivateCustomerResponse
import ch.melrivel.issuing.walletapp.retrofit.model.CloseAccountErrorResultInfo
import ch.melrivel.payment.business.banks.RegisteredBankNotFoundException
import ch.melrivel.payment.business.securitylibrary.network.dto.EmptyResponse
import ch.melrivel.payment.business.securitylibrary.network.exceptions.MelrivelCancellationException
import ch.melrivel.payment.business.securitylibrary.network.exceptions.MelrivelException
import ch.melrivel.payment.datatransfer.identification.requests.AuthenticationRelatedPrivateCustomerRequest
import ch.melrivel.scheme.sdk.model.Name
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO
import java.math.BigDecimal
import java.text.ParseException
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

interface AppConfiguration {

    fun getCertificateRenewalMode(): CertificateRenewalMode

    fun getEnvironmentName(): String

    fun getBaseUrl(type: BaseUrlType): String

    fun getVersionCode(): Int

    fun isLoggingEnabled(): Boolean

    fun isCertificatePinningEnabled(): Boolean

    fun isDebugBuild(): Boolean

    fun setConnectionListener(listener: ConnectionListener)

    fun isTestEnvironment(): Boolean
}

/**
 * Suspends until fetchName reports back: success resumes with the name, an error is rethrown at
 * the await site, and cancellation becomes MelrivelCancellationException. The second argument to
 * fetchName is fixed to true. Since suspendCoroutine allows only one resume, the callback must
 * fire exactly once.
 */
suspend fun PrivateCustomerRepository.awaitName(): Name = suspendCoroutine { continuation ->
    fetchName(object : BackendCallback<Name> {
        override fun onSuccess(result: Name, meta: ResponseMetaDTO?) {
            continuation.resume(result)
        }

        override fun onError(error: Throwable, meta: ResponseMetaDTO?) {
            continuation.resumeWithException(error)
        }

        // Cancellation surfaces to the caller as MelrivelCancellationException, so callers can tell
        // it apart from a backend error.
        override fun onCancelled(meta: ResponseMetaDTO?) {
            continuation.resumeWithException(MelrivelCancellationException("Canceling customer name fetch"))
        }
    }, true)
}

/**
 * Same outcome mapping as awaitName, but fetchPrivateCustomer is called with the callback as its
 * only argument, so its own default decides the second parameter.
 */
suspend fun PrivateCustomerRepository.awaitPrivateCustomer(): PrivateCustomerResponse = suspendCoroutine { continuation ->
    fetchPrivateCustomer(object : BackendCallback<PrivateCustomerResponse> {
        override fun onSuccess(result: PrivateCustomerResponse, meta: ResponseMetaDTO?) {
            continuation.resume(result)
        }

        override fun onError(error: Throwable, meta: ResponseMetaDTO?) {
            continuation.resumeWithException(error)
        }

        override fun onCancelled(meta: ResponseMetaDTO?) {
            continuation.resumeWithException(MelrivelCancellationException("Canceling private customer fetch"))
        }
    })
}

/**
 * Unlike the await helpers, cancellation here resumes with a plain MelrivelException, so a catch for
 * MelrivelCancellationException does not see it.
 */
class SavePrivateCustomerCallback(private val continuation: Continuation<PrivateCustomerResponse>) : BackendCallback<PrivateCustomerResponse> {

    override fun onSuccess(result: PrivateCustomerResponse, meta: ResponseMetaDTO?) {
        continuation.resume(result)
    }

    override fun onError(error: Throwable, meta: ResponseMetaDTO?) {
        continuation.resumeWithException(error)
    }

    override fun onCancelled(meta: ResponseMetaDTO?) {
        continuation.resumeWithException(MelrivelException("Canceling private customer save"))
    }
}

interface ResultCallback<T> {

    fun onFailure(error: Throwable)

    fun onSuccess(result: T)
}

/**
 * Bridges a BackendCallback onto the simpler two-method ResultCallback, so a cancellation and an
 * error both reach the caller through onFailure.
 */
class SaveSecurityDataCallback internal constructor(private val connectionCallbackExternal: ResultCallback<EmptyResponse>) : BackendCallback<EmptyResponse> {

    override fun onSuccess(result: EmptyResponse, meta: ResponseMetaDTO?) {
        connectionCallbackExternal.onSuccess(result)
    }

    override fun onError(error: Throwable, meta: ResponseMetaDTO?) {
        // The response meta is only logged here; the external callback never receives it.
        EventLog.log("business", "Saving security data to backend failed. Response meta $meta")
        connectionCallbackExternal.onFailure(error)
    }

    override fun onCancelled(meta: ResponseMetaDTO?) {
        // Cancellation is passed on as a bare Throwable with no message or cause, so a receiver
        // can only recognise it by that shape.
        connectionCallbackExternal.onFailure(Throwable())
    }
}

interface PrivateCustomerBackend {

    fun fetchName(response: BackendCallback<Name>, allowWirelessNames: Boolean)

    suspend fun closeAccount(): BackendResult<CloseAccountResult, CloseAccountErrorResultInfo>

    fun saveSecurityData(body: String, signature: String, connectionCallbackInternal: ResultCallback<EmptyResponse>)

    fun fetchPrivateCustomer(response: BackendCallback<PrivateCustomerResponse>, allowBackendCall: Boolean)

    fun savePrivateCustomer(privateCustomer: AuthenticationRelatedPrivateCustomerRequest, callback: BackendCallback<PrivateCustomerResponse>, allowBackendCall: Boolean)
}

/**
 * The constructor is private, so instances come only from create; each get() call reads all five
 * providers again and passes their values to LsvDataStore in constructor order.
 */
class LsvDataStore_Factory private constructor(
    private val backendClientProvider: Provider<BackendClient>,
    private val appPreferencesProvider: Provider<AppPreferences>,
    private val deviceInfoProvider: Provider<DeviceInfo>,
    private val dataModelStoreProvider: Provider<DataModelStore>,
    private val contextProvider: Provider<Context>) : ComponentFactory {

    override fun get() = LsvDataStore(backendClientProvider.get(), appPreferencesProvider.get(), deviceInfoProvider.get(), dataModelStoreProvider.get(), contextProvider.get())

    companion object {

        @JvmStatic
        fun create(backendClientProvider: Provider<BackendClient>,
                   appPreferencesProvider: Provider<AppPreferences>,
                   deviceInfoProvider: Provider<DeviceInfo>,
                   dataModelStoreProvider: Provider<DataModelStore>,
                   contextProvider: Provider<Context>): LsvDataStore_Factory {

            return LsvDataStore_Factory(backendClientProvider,
                appPreferencesProvider,
                deviceInfoProvider,
                dataModelStoreProvider,
                contextProvider)
        }
    }
}

interface LsvComponent : BaseComponent

interface LsvBankService {

    fun getLogoUuid(): UUID?

    fun requestPrefinanceLimit()

    fun getBankName(): String

    fun getServiceName(): String

    /**
     * onContinueClicked catches this ParseException and shows a date parse error instead of
     * passing it on.
     */
    @Throws(ParseException::class)
    fun submitStartDate(lsvIdentifier: String?, startDate: String)

    fun reset()
}

/**
 * setView must run before onLoadingOptionsLoaded, because both uses of deferredCallback in that
 * method go through !! and throw NullPointerException while it is unset.
 */
open class PartnerBanksPresenter @Inject constructor() : PartnerBanksContract.Presenter {

    override fun setView(deferredCallback: PartnerBanksContract.View) {
        this.deferredCallback = deferredCallback
    }

    override fun onLoadingOptionsLoaded(response: LoadingOptionsResponse?) {
        // If the response or its partnerBanks is null, this list stays empty and showPartnerBanks
        // is still called with it, so the view is cleared rather than left as it was.
        val dto = mutableListOf<PartnerBankItem>()
        response?.partnerBanks?.map {
            // Each partner bank becomes one item whose description is always null and whose action
            // the view builds from the bank entry.
            PartnerBankItem().run {
                name = it.merchantName
                logoUuid = it.merchantLogoUuid
                description = null
                action = deferredCallback!!.createBankAction(it)
                dto.add(this)
            }
        }
        deferredCallback!!.showPartnerBanks(dto)
    }

    private var deferredCallback: PartnerBanksContract.View? = null
}

interface ConfirmationContract {

    interface Presenter : BaseContract.Presenter {

        fun onConfirmClicked()

        fun onCancelClicked()

        fun onRetryClicked()

        fun attachView(view: View)

        fun onHelpClicked()
    }

    interface View : LogoContract.View, LifecycleOwner {

        fun showLoading()

        fun showError(message: String)

        fun hideLoading()

        fun showTitle(title: String)

        fun close()

        fun showMessage(message: String)

        fun openHelp()
    }
}

class LoadLsvPresenter @Inject constructor(
    private val bankServiceProvider: LsvBankServiceProvider,
    private val appPreferences: AppPreferences,
    errorHandler: ErrorHandler,
    internal val navigator: LsvNavigator,
    internal val resourceProvider: ResourceProvider,
    loadingTracker: LoadingTracker,
    requestExecutor: RequestExecutor
) : BaseLoadingPresenter(requestExecutor, errorHandler, loadingTracker), LoadLsvContract.Presenter {

    /**
     * When maxStartDate is non-null, onContinueClicked uses it as the latest allowed start date,
     * and this message is shown as the hint when an entered date exceeds it.
     */
    private var maxStartDateMessage: String? = null

    private var bankService: LsvBankService? = null

    private var maxStartDate: String? = null

    /**
     * Starts as EmptyLsvView, so calls made before attachView land on that object instead of
     * failing on null.
     */
    internal var view: LoadLsvContract.View = EmptyLsvView()

    override fun onDataLoaded(data: Any, fromCache: Boolean) {
        onLoadingOptionsLoaded(data as LoadingOptionsResponse, fromCache)
    }

    override fun getDataRequestKey(): RequestKey<LoadResult<LoadingOptionsResponse, Throwable>> = RequestKey.LoadingOptions.FETCH

    /**
     * The incoming checkPreconditions flag is ignored; the base class receives whether a bank
     * service could be obtained right now.
     */
    override fun start(checkPreconditions: Boolean) {
        super.start(gainedCurrentBs())
    }

    /**
     * Refreshes bankService from the provider. On RegisteredBankNotFoundException it returns false
     * and leaves bankService holding whatever it held before, which may be null or a stale
     * service.
     */
    private fun gainedCurrentBs(): Boolean {
        return try {
            bankService = bankServiceProvider.getBankService()
            true
        } catch (e: RegisteredBankNotFoundException) {
            false
        }
    }

    /**
     * With a bank service already cached, the provider's current options are handled at once, with
     * fromCache true when the presenter has not started yet. Otherwise the provider is asked to
     * request them. forceRefresh is not consulted in either case.
     */
    override fun loadData(forceRefresh: Boolean) {
        if (bankService != null) {
            onLoadingOptionsLoaded(bankServiceProvider.getLoadingOptions(), !isStarted())
            return
        }
        bankServiceProvider.requestLoadingOptions()
    }

    override fun attachView(view: LoadLsvContract.View) {
        this.view = view
        view.initViews()
        resetStartDate()
    }

    override fun onResume() {
        super.onResume()
        // Rechecks the bank service on every resume after start, so a bank that disappeared while
        // the screen was in the background closes it.
        if (isStarted() && !gainedCurrentBs()) {
            EventLog.log("business", "No bank service found, finishing activity")
            view.finish()
        }
    }

    private fun onLoadingOptionsLoaded(response: LoadingOptionsResponse, fromCache: Boolean) {
        // The base class records the data first; after that the bank service is fetched again,
        // because it may have been removed since start.
        super.onDataLoaded(response, fromCache)
        if (!gainedCurrentBs()) {
            EventLog.log("business", "No bank service found, finishing activity")
            view.finish()
            return
        }
        // The name, the logo and then the prefinance request all use the service fetched just
        // above, so the !! here holds after a true result.
        view.showBankName(bankService!!.getBankName())
        showBankLogo()
        loadPrefinanceLimit()
    }

    private fun loadPrefinanceLimit() {
        // The observer for PrefinanceLimit.FETCH is tied to the view and is registered before the
        // request goes out, so the response has a listener when it arrives.
        getResultObserver().observe(RequestKey.PrefinanceLimit.FETCH, PrefinanceLimitCallback(this), view)
        bankService!!.requestPrefinanceLimit()
    }

    internal fun onPrefinanceLimitLoaded(information: PrefinanceLimitInformation?) {
        if (information == null) {
            view.hidePrefinanceInfo()
            return
        }
        val maxPrefinancedAmount = information.maxPrefinancedAmount
        // compareTo is used instead of equals, because BigDecimal.equals also compares scale. With
        // equals, 0.00 would not match ZERO and would wrongly show a zero limit; with compareTo it
        // hides the info.
        if (maxPrefinancedAmount != null && maxPrefinancedAmount.compareTo(BigDecimal.ZERO) != 0) {
            val infoMessage = TextFormatter.format(resourceProvider.getString(R.string.pkapp_loadLsv_text_prefinanceInfo),
                maxPrefinancedAmount.toPlainString())
            view.showPrefinanceInfo(infoMessage)
            return
        }
        view.hidePrefinanceInfo()
    }

    private fun showBankLogo() {
        val uuid = bankService!!.getLogoUuid()
        if (uuid != null) {
            view.showBankLogo(uuid)
            return
        }
        view.showDefaultBankLogo()
    }

    override fun onBackClicked() {
        view.navigateBack()
    }

    /**
     * The path depends only on whether the provider holds an LSV light configuration: null gives
     * /topUpCredit, anything else gives /topUpCredit/lsvLight.
     */
    override fun getTrackingPath(): String {
        if (bankServiceProvider.getLsvLightConfiguration() == null) {
            return "/topUpCredit"
        }
        return "/topUpCredit/lsvLight"
    }

    override fun onContinueClicked() {
        val locale = Locale.getDefault()
        // The entered text is normalised with the default locale, and the same locale is used for
        // both parses below.
        val startDate = DateFormatter.normalize(view.getEnteredDate(), locale)
        if (maxStartDate != null) {
            try {
                // If the entered date is later than maxStartDate, the field is replaced with
                // maxStartDate and the hint is shown, and nothing is submitted. The user must
                // press continue again, and that second check then passes because the date now
                // equals the limit.
                if (DateFormatter.parse(startDate, locale) > DateFormatter.parse(maxStartDate, locale)) {
                    view.setStartDate(maxStartDate)
                    view.showStartDateHint(maxStartDateMessage)
                    return
                }
            } catch (e: ParseException) {
                // an unparsable date skips the upper limit check
            }
        }
        view.showProgress()
        // As with the prefinance limit, the StartDate.SUBMIT observer is registered before
        // submitStartDate is called.
        getResultObserver().observe(RequestKey.StartDate.SUBMIT, StartDateCallback(this), view)
        try {
            val identifierKey = PreferenceKey.Lsv.IDENTIFIER
            // The LSV identifier is read from shared preferences, falling back to the key's
            // declared default. The cast requires that default to be a String.
            bankService!!.submitStartDate(appPreferences.sharedPreferences.getString(identifierKey.key,
                identifierKey.defaultValue as String), startDate)
        } catch (e: ParseException) {
            // A ParseException from submitStartDate only shows the date error. The progress shown
            // a few lines earlier is not hidden in this method.
            view.showDateParseError()
        }
    }

    override fun isDateValid(date: String): Boolean {
        val parsedDate = DateFormatter.convertDate(date)
        // Valid only when convertDate returns a non-null, non-empty result. Both null and empty
        // mean the text could not be converted.
        return !(parsedDate == null || parsedDate.isEmpty())
    }

    /**
     * Called from attachView, so every newly attached view starts with no upper limit, an empty
     * field and no hint.
     */
    internal fun resetStartDate() {
        maxStartDate = null
        maxStartDateMessage = null
        view.setStartDate(null)
        view.clearInput()
        view.hideStartDateHint()
    }
}

interface LoadLsvContract {

    interface Presenter : BaseContract.Presenter {

        fun getTrackingPath(): String

        fun attachView(view: View)

        fun onBackClicked()

        fun onContinueClicked()

        fun isDateValid(date: String): Boolean
    }

    interface View : BaseContract.View, TrackedView {

        fun finish()

        fun showPrefinanceInfo(message: String)

        fun showBankLogo(logoUuid: UUID)

        fun hideProgress()

        fun initViews()

        fun navigateBack()

        fun showDefaultBankLogo()

        fun showDateParseError()

        fun clearInput()

        fun getEnteredDate(): String

        /**
         * Accepts null, which resetStartDate uses to clear the field.
         */
        fun setStartDate(date: String?)

        fun showBankName(name: String)

        fun hideStartDateHint()

        /**
         * The message is nullable because maxStartDateMessage may still be null when the limit is
         * applied.
         */
        fun showStartDateHint(message: String?)

        fun hidePrefinanceInfo()

        fun showGenericError()

        fun showProgress()
    }
}
