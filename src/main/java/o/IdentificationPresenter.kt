/*
 * Drives the identification screen between a view and ConnectionStore. Entered document, personal
 * and relationship data go to the store, and the store's outcomes come back through onResult and
 * onError, filtered by ConnectionStore.KEY. onIntent must run before attachView, because
 * attachView reads the one-screen flag to choose the layout. start runs authentication by handing
 * an AuthManager listener to the session holder through reflective calls, then opening a new
 * session. After a save, a result either continues or closes the flow; otherwise it shows the
 * loaded identification, with any private customer from the intent applied to it.
 */
package o

import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import ch.melrivel.issuing.walletapp.model.AuthenticationResponse
import ch.melrivel.issuing.walletapp.model.IdentificationSetInformation
import ch.melrivel.issuing.walletapp.model.IdentificationState
import ch.melrivel.issuing.walletapp.model.PrivateCustomerResponse
import ch.melrivel.issuing.walletapp.model.RelationshipToSwitzerland
import ch.melrivel.payment.business.securitylibrary.network.auth.token.TokenStatus
import ch.melrivel.payment.datatransfer.identification.responses.AuthenticationRelatedIdentificationSetInformation
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.business.BackendModuleBusinessError
import org.joda.time.LocalDate
import java.io.Serializable
import javax.inject.Inject

class IdentificationPresenter @Inject constructor(
    private val connected: ConnectionStore,
    private val owners: SessionHolder,
    private val preferences: PreferencesHolder)
    : IdentificationContract.Presenter {

    /**
     * Null until attachView. Every use is a safe call, so presenter calls made without a view do
     * nothing.
     */
    private var view: IdentificationContract.View? = null
    /**
     * Taken from the intent extras and applied to the loaded identification on each non-saving
     * result. It is never cleared.
     */
    private var privateCustomer: PrivateCustomerResponse? = null
    /**
     * Set only by onIntent and never reset to false, so once an intent turns one-screen mode on it
     * stays on.
     */
    private var isOneScreen = false

    override fun isOneScreenMode(): Boolean {
        return isOneScreen
    }

    override fun attachView(view: IdentificationContract.View) {
        this.view = view
        if (isOneScreen) {
            view.showSingleScreen()
        } else {
            view.showMultiScreen()
        }
        // The store is cleared on every attach; subscribe is what refreshes it afterwards.
        connected.clear()
        view.showProgress()
        view.setupViews()
    }

    override fun subscribe() {
        // Registering before the refresh lets a result of that refresh reach onResult or onError,
        // and both of those ignore other keys.
        view?.registerResultListener(this, ConnectionStore.KEY)
        connected.refresh()
    }

    override fun isConfirmed(): Boolean {
        return false
    }

    override fun detachView() {
        view?.unregisterResultListener(this)
    }

    override fun start() {
        // Each of the listener's three callbacks hands the listener itself back to the session
        // holder through a reflectively found method before updating the view.
        val listener = object : AuthManager {
            override fun onSuccess(response: AuthenticationResponse, status: TokenStatus) {
                // the session method is looked up reflectively on a class resolved at runtime
                try {
                    (ClassResolver.resolve((ExpandableListView.getPackedPositionGroup(0L) + 18010).toChar(),
                        AndroidCharacter.getMirror('0').code - 32,
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 3481) as Class<*>)
                        .getMethod("ICustomTabsCallback", AuthManager::class.java).invoke(owners, this)
                } catch (e: Throwable) {
                    // Method.invoke wraps whatever the target throws in an
                    // InvocationTargetException, so the cause is rethrown to surface the original
                    // error. Every reflective call here follows the same pattern.
                    throw e.cause ?: e
                }
                // The identification-done flag is written only on success; onError and onCancel
                // just hide progress.
                preferences.prefs.edit().putBoolean(PreferenceKeys.Entries.identificationDone.key, true).apply()
                view?.onAuthenticated()
            }

            override fun onError(t: Throwable) {
                try {
                    (ClassResolver.resolve((ExpandableListView.getPackedPositionChild(0L) + 18011).toChar(),
                        TextUtils.indexOf("", "") + 16, AndroidCharacter.getMirror('0').code + 3433) as Class<*>)
                        .getMethod("ICustomTabsCallback", AuthManager::class.java).invoke(owners, this)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                view?.hideProgress()
            }

            override fun onCancel() {
                try {
                    val c = (18010 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar()
                    val length = PointF.length(0.0f, 0.0f)
                    val complexToFloat = TypedValue.complexToFloat(0)
                    (ClassResolver.resolve(c,
                        16 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 3481) as Class<*>)
                        .getMethod("ICustomTabsCallback", AuthManager::class.java).invoke(owners, this)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                view?.hideProgress()
            }
        }

        // The order is: show progress, register the listener through the reflective
        // onNavigationEvent call, tell the store that authentication started, then open a new
        // session. This puts the listener in place before the session begins.
        view?.showProgress()
        try {
            (ClassResolver.resolve(((ViewConfiguration.getPressedStateDuration() shr 16) + 18010).toChar(),
                KeyEvent.keyCodeFromString("") + 16, 3481 - (Process.myPid() shr 22)) as Class<*>)
                .getMethod("onNavigationEvent", AuthManager::class.java).invoke(owners, listener)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        connected.onAuthenticationStarted()
        try {
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            (ClassResolver.resolve(((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 18009).toChar(),
                TextUtils.indexOf("", '0', 0, 0) + 17, TextUtils.lastIndexOf("", '0', 0, 0) + 3482) as Class<*>)
                .getMethod("newSession").invoke(owners)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    override fun checkIdentification() {
        // A missing identification and an incomplete one both lead to the form; only a complete
        // one returns early with the valid view.
        val identification = if (connected.hasIdentification()) {
            connected.identification()
        } else {
            null
        }
        identification?.let {
            if (it.isComplete()) {
                view?.showValidIdentification()
                return
            }
        }
        view?.showIdentificationForm()
    }

    override fun onSubmit() {
        // This flag is read back in onResult, where a save result clears it and calls onContinue.
        view?.setContinuePending(true)
        // A null view counts as not ready. Outside one-screen mode, with a view that isn't ready,
        // submit runs without marking the identification PENDING.
        if (isOneScreen || view?.isReady() == true) {
            val information: IdentificationSetInformation? = connected.identification()
            information?.state = IdentificationState.PENDING
        }

        view?.showProgress()
        connected.submit()
    }

    /**
     * This setter and the next two only forward their values to the store; nothing is validated
     * here.
     */
    override fun onDocumentEntered(documentType: String?, countryOfIssuance: String?, firstName: String?, lastName: String?, dateOfBirth: String?) {
        connected.setIdentityDocument(documentType, countryOfIssuance, firstName, lastName, dateOfBirth)
    }

    override fun onPersonalDataEntered(country: String?, identityNumber: String?, date: LocalDate?, swissZipCode: String?) {
        connected.setPersonalDetails(country, identityNumber, date, swissZipCode)
    }

    override fun setRelationships(relationships: List<RelationshipToSwitzerland>?) {
        connected.setRelationships(relationships)
    }

    override fun getIdentificationInfo(): AuthenticationRelatedIdentificationSetInformation? {
        return if (connected.hasIdentification()) {
            connected.identification()
        } else {
            null
        }
    }

    override fun onError(key: String?, serializable: Serializable?, error: Throwable?) {
        // Errors for other keys are ignored. For this key progress always hides, and only the
        // named business error, matched case-insensitively, shows the invalid-state message.
        if (ConnectionStore.KEY == key) {
            view?.hideProgress()
            if (error is BackendModuleBusinessError && "customerservice.pcIdentificationSetInvalidStateWhenCreating".equals(error.key, ignoreCase = true)) {
                view?.showInvalidStateError()
            }
        }
    }

    override fun flush() {
        view?.hideProgress()
    }

    override fun onResult(key: String?, bundle: Bundle?) {
        if (ConnectionStore.KEY == key) {
            view?.hideProgress()
            // Without an identification in the store the view finishes. With one, a saving result
            // (ACTION_WAS_SAVING true) ends handling here and nothing is redisplayed.
            if (connected.hasIdentification()) {
                if (bundle?.getBoolean("ACTION_WAS_SAVING") == true) {
                    // In one-screen mode, finish and onContinue can both run on the same result
                    // when a continue is pending.
                    view?.apply {
                        if(isOneScreen) {
                            finish()
                        }
                        if(isContinuePending()) {
                            setContinuePending(false)
                            onContinue()
                        }
                    }
                    return
                }
                if (privateCustomer != null && connected.hasIdentification()) {
                    connected.identification()?.applyPrivateCustomer(privateCustomer)
                }

                if (connected.hasIdentification()) {
                    connected.identification()?.let {
                        view?.showIdentification(it)
                    }
                }

            } else {
                view?.finish()
            }
        }
    }

    override fun onIntent(intent: Intent) {
        intent.extras?.apply {
            // A false or missing flag leaves the current mode unchanged.
            if (getBoolean("oneScreen", false)) {
                isOneScreen = true
            }
            if (getSerializable("privateCustomerData") is PrivateCustomerResponse) {
                privateCustomer = getSerializable("privateCustomerData") as PrivateCustomerResponse
                // The extra is removed after copying, so delivering the same Intent again leaves
                // privateCustomer as it was.
                intent.removeExtra("privateCustomerData")
            }
        }
    }
}
