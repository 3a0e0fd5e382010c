/*
 * Drives the request-money screen: onRequestMoney logs an event, runs a RequestMoneyCall in a
 * coroutine and, on success, stores the returned order and tells the view the request was sent.
 * Failures are split by error key: a no-response timeout goes to onTimeout, and other errors go to
 * onError with the original order details. onRequestError resolves a key and maps it to a failure
 * route, a dedicated view dialog or a generic error. Failure screens are opened through navigate,
 * which pairs a localized message with a route string.
 */
package o

import android.net.Uri
import ch.bcv.melrivel.R
import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import java.math.BigDecimal
import java.util.Arrays
import java.util.UUID
import javax.inject.Inject

/**
 * The 15 injected dependencies are all forwarded to BasePresenter, but in its own order, with
 * popupFactory placed fifth rather than last.
 */
class RequestMoneyPresenter @Inject constructor(scheme: SchemeClient,
                                                moduleMessageHandler: ModuleMessageHandler,
                                                registry: ConnectionResponseCallback,
                                                errorMessageResolver: ErrorMessageResolver,
                                                scanner: ContactScanner,
                                                moneyInteractor: MoneyInteractor,
                                                customBanks: CustomBankProvider,
                                                colorProvider: ColorProvider,
                                                messageFormatter: MessageFormatter,
                                                logger: AppLogger,
                                                imageLoader: ImageLoader,
                                                bundleProvider: BundleProvider,
                                                analytics: Analytics,
                                                parameterManager: ParameterManager,
                                                popupFactory: OrdersSyncHandler) :
        BasePresenter<RequestMoneyContract.View>(scheme, moduleMessageHandler, registry, errorMessageResolver, popupFactory, scanner, moneyInteractor,
                customBanks, colorProvider, messageFormatter, logger, imageLoader, bundleProvider,
                analytics, parameterManager) {


    /**
     * The first argument is the detail message and the second the route, so the view receives the
     * route, a fixed request-failure title, that message and a fixed button label.
     */
    override fun navigate(string: String, route: String?) {
        view?.showFailure(route,
                resources().getString(R.string.pkapp_p2pConfirmationFailureRequest_text),
                string,
                resources().getString(R.string.pkapp_p2pConfirmationFailure_button))
    }

    override fun onCancel() {
        view?.showInfo(resources().getString(R.string.pkapp_se_08_1))
    }

    /**
     * The resource array is spread into a list, so the view gets the receive-side emoji set as one
     * collection.
     */
    override fun loadEmojis() {
        view?.showEmojis(
                Arrays.asList(*resources().getStringArray(ch.melrivel.payment.R.array.emoji_list_p2p_receive)))
    }

    /**
     * After the base retry has run, the screen view is tracked again under the name request.
     */
    override fun onRetry() {
        super.onRetry()

        tracker().trackView("request", view)
    }

    override fun onRequestMoney(orderUUID: UUID,
                                amount: BigDecimal,
                                receiver: ContactDetailsDto,
                                sendInvite: Boolean) {
        // Parameters are gathered and the event is tracked before the coroutine starts, so the
        // event is logged even if the call later fails.
        val parameters = requestParams()

        tracker().trackEvent("requestMoneyNow", parameters)

        launch {
            // Default text, filter and subtitle are read from the view when the call is built;
            // with no view attached, each of them is null.
            val request: RequestMoneyCall = RequestMoneyCall(scheme, moduleMessageHandler, orderUUID,
                    amount, receiver, view?.getDefaultText(), view?.getFilter(), view?.getSubtitle(),
                    sendInvite)
            val result = execute(request)

            // A success value takes priority, and the error branch is checked only when no value
            // is present; if the outcome carries neither, nothing further happens. sendRequest
            // receives the order UUID returned in the result, not the orderUUID passed in.
            result.outcome.value?.let { completeRequestMoney ->
                val paymentOrderUuid = completeRequestMoney.orderUuid

                sendRequest(paymentOrderUuid, amount, receiver, sendInvite)
            } ?: result.outcome.error?.let { error ->
                if(error is ModuleError && error.key == "pkapp_twintlibrary_network_error_noResponseAfterTimeout") {
                    onTimeout()
                } else {
                    onError(error, orderUUID, amount, receiver)
                }
            }
        }
    }

    override fun onRequestError(error: ModuleError,
                                orderUuid: UUID,
                                amount: BigDecimal,
                                contact: ContactDetailsDto) {
        // hideProgress runs before any branch, so every outcome below follows it, even the one
        // that shows nothing.
        hideProgress()
        // Each check below compares this resolved string case-insensitively and returns on its
        // match. The first match wins, and any value that nothing matches falls through to
        // showError at the end.
        val moduleError = ErrorMessageResolver.resolve(error.key)

        // A key the resolver cannot map stops here, and its null result is passed straight to
        // showError.
        if (moduleError == null) {
            showError(moduleError)
            return
        }

        if (moduleError.equals("pkapp_customerservice_p2p_alert_error_requestFromDisallowedNumber", ignoreCase = true)) {
            navigate(resources().getString(R.string.pkapp_customerservice_p2p_alert_error_requestFromDisallowedNumber),
                    "/p2p/confirmation/failure/RequestToDisallowedNumber")
            return
        }

        // Two keys share the receiver failure; the contact's display name is filled into the
        // message template.
        if (moduleError.equals("customerservice.p2pReceiverError", ignoreCase = true)
                || moduleError.equals("p2p.error.receiver", ignoreCase = true)) {
            navigate(TextTemplates.fill(resources().getString(R.string.pkapp_p2pConfirmationFailureRequestReceiver_text), contact.displayName), "/p2p/confirmation/failure/RequestReceiver")
            return
        }

        // Monthly and yearly sender limit keys each open their own receiving-limit route.
        if (moduleError.equals("accountservice.p2pLimitExceeded.requestMoney.sender.month", ignoreCase = true)) {
            navigate(resources().getString(R.string.pkapp_p2pConfirmationFailureMonthlyReceivingLimitExceeded_text),
                    "/p2p/confirmation/failure/MonthlyReceivingLimitExceeded")
            return
        }

        if (moduleError.equals("accountservice.p2pLimitExceeded.requestMoney.sender.year", ignoreCase = true)) {
            navigate(resources().getString(R.string.pkapp_p2pConfirmationFailureYearlyReceivingLimitExceeded_text),
                    "/p2p/confirmation/failure/YearlyReceivingLimitExceeded")
            return
        }

        // The global load limit is split by age group into adult, youth and child, each with its
        // own text and route.
        if (moduleError.equals("accountservice.loadLimitGlobal.adult", ignoreCase = true)) {
            navigate(resources().getString(R.string.pkapp_p2pConfirmationFailureRequestLimitExceededAgeAdult),
                    "/p2p/confirmation/failure/RequestLimitExceededAgeAdult")
            return
        }

        if (moduleError.equals("accountservice.loadLimitGlobal.youth", ignoreCase = true)) {
            navigate(resources().getString(R.string.pkapp_p2pConfirmationFailureRequestLimitExceededAgeYouth),
                    "/p2p/confirmation/failure/RequestLimitExceededAgeYouth")
            return
        }

        if (moduleError.equals("accountservice.loadLimitGlobal.child", ignoreCase = true)) {
            navigate(resources().getString(R.string.pkapp_p2pConfirmationFailureRequestLimitExceededAgeChild),
                    "/p2p/confirmation/failure/RequestLimitExceededAgeChild")
            return
        }

        // From here on, matches show view dialogs instead of failure routes; this case hands the
        // view the order UUID, amount and contact.
        if (moduleError.equals("customerservice.p2pNotMelrivelCustomer", ignoreCase = true)) {
            view?.showNotMelrivelCustomer(orderUuid, amount, contact)
            return
        }

        if (moduleError.equals("customerservice.p2pOwnMobileNr", ignoreCase = true)) {
            view?.showAlert(resources().getString(R.string.pkapp_p2pRequestAlert_text))
            return
        }

        if (moduleError.equals("customerservice.p2pidentificationpending", ignoreCase = true)) {
            view?.showIdentificationPending()
            return
        }

        if (moduleError.equals("p2p.error.notDefaultP2pIssuerApplication", ignoreCase = true)) {
            view?.showNotDefaultIssuerApp()
            return
        }

        // This catches the timeout when it reaches onRequestError by a path other than the raw-key
        // check in onRequestMoney.
        if (moduleError.equals("pkapp_twintlibrary_network_error_noResponseAfterTimeout", ignoreCase = true)) {
            onTimeout()
            return
        }

        // Unauthorized errors show no message here
        if (moduleError.equals("pkapp_twintlibrary_network_error_unauthorized", ignoreCase = true)) {
            return
        }

        showError(moduleError)
    }

    /**
     * Runs only after a successful call. It may scan the phone number, then records the request
     * under the contact's display name, refreshes data and finally shows the confirmation with the
     * original amount and invite flag.
     */
    private suspend fun sendRequest(orderUuid: UUID,
                                    amount: BigDecimal,
                                    contact: ContactDetailsDto,
                                    sendInvite: Boolean) {
        val scanner = scanner()
        val contactUri = contact.uri?.let { Uri.parse(it) }
        val phoneNumber = contact.phoneNumber
        // Receivers without a contact uri are passed on by their phone number
        if (contactUri == null && phoneNumber != null) {
            scanner.scanNumber(phoneNumber)
        }
        // The request is saved before refreshData, so the refresh can already include this order.
        moneyInteractor.saveRequest(orderUuid, contact.displayName)
        refreshData()
        view?.showRequestSent(amount, contact, sendInvite)
    }
}
