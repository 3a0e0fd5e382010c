/*
 * Requests a financial account through the injected IServiceModule and adapts backend callbacks
 * for callers. FinancialAccountCallback stores the returned account id before passing the result
 * on. ResponseCallbackImpl turns each callback into an Outcome, wraps it with an OutcomeFactory
 * and publishes it.
 */
package o

import ch.melrivel.payment.business.securitylibrary.network.dto.EmptyResponse
import ch.melrivel.payment.sc.datatransfer.financialaccount.FinancialAccountDefaultResponseBody
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO
import javax.inject.Inject

class ServiceGateway @Inject constructor(
    private val publisher: ResultPublisher,
    @JvmField val service: IServiceModule,
    private val provider: PreferencesProvider
) {

    fun fetchFinancialAccount(id: Int, callback: ResponseCallback<EmptyResponse>) {
        // The id is inserted as text, so id 42 gives the path external/financialaccounts/42.
        val path = "external/financialaccounts/%s".format(id)
        service.onNavigationEvent(callback, path, EmptyResponse::class.java, true, false)
    }

    class FinancialAccountCallback(
        private val gateway: ServiceGateway,
        private val callback: ResponseCallback<FinancialAccountDefaultResponseBody>
    ) : ResponseCallback<FinancialAccountDefaultResponseBody> {
        override fun onSuccess(responseBody: FinancialAccountDefaultResponseBody, metaDTO: ResponseMetaDTO?) {
            // apply() updates the in-memory preferences at once and writes to disk later, so the
            // forwarded callback can already read the stored id.
            gateway.provider
                .preferences
                .edit()
                .putString(PreferenceKeys.accountKeys.accountIdKey, responseBody.melrivelFinancialAccountId)
                .apply()
            callback.onSuccess(responseBody, metaDTO)
        }

        /**
         * Failures and empty responses leave the stored account id untouched.
         */
        override fun onFailure(throwable: Throwable, metaDTO: ResponseMetaDTO?) {
            callback.onFailure(throwable, metaDTO)
        }

        override fun onEmpty(metaDTO: ResponseMetaDTO?) {
            callback.onEmpty(metaDTO)
        }
    }

    /**
     * As an inner class, each instance uses the publisher of the ServiceGateway that created it.
     * metaDTO is dropped in all three callbacks.
     */
    inner class ResponseCallbackImpl<T>(
        private val factory: OutcomeFactory<Outcome<out T, Throwable>>
    ) : ResponseCallback<T> {
        override fun onSuccess(responseBody: T, metaDTO: ResponseMetaDTO?) {
            publisher.publish(factory.wrap(Outcome.Success(responseBody)))
        }

        override fun onFailure(throwable: Throwable, metaDTO: ResponseMetaDTO?) {
            publisher.publish(factory.wrap(Outcome.Failure(throwable)))
        }

        override fun onEmpty(metaDTO: ResponseMetaDTO?) {
            publisher.publish(factory.wrap(Outcome.Empty()))
        }
    }
}
