package common

import app.LayoutOnlyContentPresenter
import ch.melrivel.payment.sc.datatransfer.financialaccount.AccountLimitsResponseBody
import ch.melrivel.payment.sc.datatransfer.financialaccount.BankAccountsResponseBody
import ch.melrivel.payment.sc.datatransfer.financialaccount.GetAccountsAndCardsResponseBody
import ch.melrivel.payment.sc.datatransfer.financialaccount.UpdateDefaultAccountsRequestBody
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO
import androidx.lifecycle.lifecycleScope
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import o.AppLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.http.Body
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The white-label backend's client for the user's limits and financial accounts (the screens of
 * the limits and of the funding accounts and cards), over Retrofit with Gson: the bodies name their
 * JSON fields through Gson's @SerializedName.
 */
class FinancialAccountService(private val api: Api) {
    /**
     * The white-label HTTP client on which the card and bank account screens call their create and
     * replace requests through a hidden class lookup; that client is not in the tree.
     */
    val backendClient: Any? = null

    /** The user's strong, weak and deposit limits. */
    suspend fun limits(): AccountLimitsResponseBody = api.limits()

    /** The user's bank accounts and credit cards. */
    suspend fun accountsAndCards(): GetAccountsAndCardsResponseBody = api.accountsAndCards()

    /** Sets the default deposit and withdrawal accounts. */
    suspend fun updateDefaults(body: UpdateDefaultAccountsRequestBody): Response<Unit> = api.updateDefaults(body)

    /** The bank accounts the user can add. */
    suspend fun validFundings(): BankAccountsResponseBody = api.validFundings()

    /** Removes a bank account; the callback hears the outcome on the main thread. */
    fun removeAccount(accountId: Int, callback: BackendCallback) = remove(accountId, callback)

    /** Removes a credit card; the callback hears the outcome on the main thread. */
    fun deleteCard(cardId: Int, callback: BackendCallback) = remove(cardId, callback)

    private fun remove(id: Int, callback: BackendCallback) {
        api.removeAccount(id).enqueue(object : Callback<Unit> {
            override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
                val meta = ResponseMetaDTO().apply { httpResponseCode = response.code() }
                if (response.isSuccessful) {
                    callback.onSuccess(null, meta)
                } else {
                    callback.onError(HttpException(response), meta)
                }
            }

            override fun onFailure(call: Call<Unit>, t: Throwable) {
                callback.onError(t, null)
            }
        })
    }

    interface Api {
        @GET("external/users/current/limits")
        suspend fun limits(): AccountLimitsResponseBody

        @GET("external/users/current/financialaccounts")
        suspend fun accountsAndCards(): GetAccountsAndCardsResponseBody

        @PUT("external/users/current/financialaccounts/defaults")
        suspend fun updateDefaults(@Body body: UpdateDefaultAccountsRequestBody): Response<Unit>

        @GET("external/users/current/validfundings")
        suspend fun validFundings(): BankAccountsResponseBody

        @DELETE("external/financialaccounts/{id}")
        fun removeAccount(@Path("id") id: Int): Call<Unit>
    }
}

/**
 * A white-label screen's presenter whose content comes through the screen's loader: [load] shows the loader,
 * makes the call ([fetch]) in the screen's lifecycle, then inflates the screen's layout and hands the result
 * to [show]; a timeout, a missing connection or any other failure (logged as [failure]) shows the loader's
 * matching error, whose retry loads again.
 */
abstract class LoaderPresenter<V : Any, T : Any>(private val failure: String) : LayoutOnlyContentPresenter<V>() {
    protected abstract suspend fun fetch(): T

    protected abstract fun show(view: V, content: T)

    fun attachView(view: V) {
        this.view = view
    }

    override fun load() {
        val owner = owner ?: return
        callback?.showContent()
        owner.lifecycleScope.launch {
            val content = try {
                fetch()
            } catch (e: SocketTimeoutException) {
                callback?.showTimeoutError()
                return@launch
            } catch (e: IOException) {
                callback?.showOffline()
                return@launch
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLogger.error("business", e, failure)
                callback?.showUnexpectedError()
                return@launch
            }
            callback?.inflateBaseLayout()
            view?.let { show(it, content) }
        }
    }
}
