/*
 * Drives the registration screen: it holds an optional view, reads and writes the current
 * registration session through registrationService, and reacts to registration broadcasts.
 * attachView must come first, since it stores the view and binds the service; every view-facing
 * method does nothing while no view is set. Success broadcasts move the flow on only when the view
 * reports itself complete, and failures split into a blocked-user message or a generic error.
 */
package o

import android.content.Context
import android.os.Bundle
import ch.melrivel.injection.annotation.qualifier.ApplicationContext
import ch.melrivel.issuing.walletapp.model.RelationshipToSwitzerland
import ch.melrivel.payment.business.registration.implementation.RegistrationBroadcast
import ch.melrivel.payment.business.securitylibrary.network.auth.AuthState
import ch.melrivel.payment.datatransfer.identification.responses.AuthenticationRelatedIdentificationSetInformation
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.business.BackendModuleBusinessError
import org.joda.time.LocalDate
import java.io.Serializable
import javax.inject.Inject

internal class RegistrationPresenter @Inject constructor(
        @ApplicationContext context: Context,
        private val registrationService: RegistrationService,
        private val sessionStarter: SessionStarter,
        private val authManager: AuthManager,
        private val viewModelOwner: ViewModelOwner,
        forwardingStopper: ForwardingStopper,
        private val errorMessageResolver: ErrorMessageResolver
) : RegistrationContract.Presenter {

    private var view: RegistrationContract.View? = null

    /**
     * The view is stored before the service is bound, so any later callback already has a view to
     * report to.
     */
    override fun attachView(view: RegistrationContract.View) {
        this.view = view
        registrationService.bind()
    }

    override fun onStart() {
        view?.let {
            // The session counts as valid only when both the token and identity checks pass; if
            // either fails, onSessionMissing is called.
            if (registrationService.session().token() && registrationService.session().identity()) {
                it.onSessionValid()
            } else {
                it.onSessionMissing()
            }
        }
    }

    /**
     * The session is prepared in a fixed order (register, enable defence, randomize properties)
     * before it is handed to the session starter.
     */
    override fun register() {
        registrationService.session().registerSession()
        registrationService.session().enableDefence()
        registrationService.session().randomizeProperties()

        sessionStarter.start(registrationService.session() as RegistrationSession)

        // A new view-model session is created only while authentication is still pending; the view
        // is told registration finished in every case.
        if(authManager.responsePresent() == AuthState.AUTH_PENDING) {
            viewModelOwner.newSession()
        }
        view?.onRegistrationFinished()
    }

    override fun checkPermissions() {
        val permissions = arrayOf(RegistrationService.REGISTRATION_ACTION)
        // The presenter passes itself as the ResultMessenger that receives the permission outcome.
        view?.requestPermissions(this as ResultMessenger, permissions)
    }

    override fun subscribe() {
        view?.subscribe(this as ResultMessenger)
    }

    override fun onBroadcast(action: String, data: Bundle) {
        // Only a CUSTOMER_REGISTERED result for the registration action counts; a missing result
        // extra compares unequal and is ignored.
        if (RegistrationService.REGISTRATION_ACTION == action &&
                data.getSerializable(RegistrationExtras.RESULT_KEY) as RegistrationBroadcast? == RegistrationBroadcast.CUSTOMER_REGISTERED) {
            view?.run {
                hideLoading()
                // Loading is hidden on every success, but the flow continues only once the view
                // reports itself complete.
                if (isComplete()) {
                    prepareContinue()
                    onContinue()
                }
            }
        }
    }

    override fun isRegistrationInProgress(): Boolean {
        // Always reports that no registration is in progress.
        return false
    }

    override fun onResume() {
        view?.let {
            // Without identification nothing is shown and onContinue is not called; otherwise the
            // registered flag picks the message and the flow continues either way.
            val accountId = registrationService.session().identification()
            if (accountId != null) {
                val registered = accountId.isRegistered()
                if (registered) {
                    it.showRegistered()
                } else {
                    it.showNotRegistered()
                }
                it.onContinue()
            }
        }
    }

    override fun onBroadcastError(action: String, data: Serializable?, error: Throwable?) {
        if (RegistrationService.REGISTRATION_ACTION == action && data != null) {
            val broadcast = data as RegistrationBroadcast
            when (broadcast) {
                // Only these two failure results are handled; any other broadcast value falls into
                // the empty branch.
                RegistrationBroadcast.REGISTRATION_PREPARATION_FAILED, RegistrationBroadcast.CUSTOMER_REGISTRATION_FAILED -> {
                    view?.run {
                        hideLoading()
                        // A banned-user business error shows the resolved blocked message and
                        // returns early, so showError is skipped; every other error, including
                        // null, goes to showError.
                        if (error is BackendModuleBusinessError && error.key == "customerservice.userIsBanned") {
                            showBlocked(errorMessageResolver.resolve(error.key))
                            return
                        }
                        showError(error)
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun clearPending() {
        view?.hideLoading()
    }

    override fun currentIdentification(): AuthenticationRelatedIdentificationSetInformation? {
        return registrationService.session().identification()
    }

    override fun updateAddress(street: String?, houseNumber: String?, postCode: String?, city: String?, country: String?) {
        registrationService.session().saveAddress(street, houseNumber, postCode, city, country)
    }

    override fun updateBirthData(firstName: String?, lastName: String?, birthDate: LocalDate?, nationality: String?) {
        registrationService.session().saveBirthData(firstName, lastName, birthDate, nationality)
    }

    override fun setRelationships(relationshipsToSwitzerland: List<RelationshipToSwitzerland>?) {
        // Relationships are stored only when identification exists; otherwise the list is dropped.
        registrationService.session().identification()?.let {
            it.relationshipsToSwitzerland = relationshipsToSwitzerland
        }
    }
}
