package common

import ch.melrivel.payment.sc.datatransfer.financialaccount.AccountLimitsResponseBody
import retrofit2.http.GET

/**
 * The white-label backend's client for the user's limits and financial accounts (the screens of
 * the limits and of the funding accounts and cards), over Retrofit with Gson: the bodies name their
 * JSON fields through Gson's @SerializedName.
 */
class FinancialAccountService(private val api: Api) {

    /** The user's strong, weak and deposit limits. */
    suspend fun limits(): AccountLimitsResponseBody = api.limits()

    interface Api {
        @GET("external/users/current/limits")
        suspend fun limits(): AccountLimitsResponseBody
    }
}
