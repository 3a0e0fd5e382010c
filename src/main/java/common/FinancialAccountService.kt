package common

import ch.melrivel.payment.sc.datatransfer.financialaccount.AccountLimitsResponseBody
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The white-label backend's client for the user's limits and financial accounts (the screens of
 * the limits and of the funding accounts and cards), over Retrofit with Gson: the bodies name their
 * JSON fields through Gson's @SerializedName.
 */
class FinancialAccountService(private val api: Api) {
    /**
     * The white-label HTTP client on which the card screen calls its create and replace requests
     * through a hidden class lookup; that client is not in the tree.
     */
    val backendClient: Any? = null

    /** The user's strong, weak and deposit limits. */
    suspend fun limits(): AccountLimitsResponseBody = api.limits()

    /** Removes a bank account; the callback hears the outcome on the main thread. */
    fun removeAccount(accountId: Int, callback: BackendCallback) {
        api.removeAccount(accountId).enqueue(object : Callback<Unit> {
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

        @DELETE("external/financialaccounts/{id}")
        fun removeAccount(@Path("id") id: Int): Call<Unit>
    }
}
