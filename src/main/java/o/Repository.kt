package o

import ch.melrivel.issuing.walletapp.retrofit.api.SmartphoneNetworkService
import ch.melrivel.issuing.walletapp.retrofit.model.CloseAccountErrorResultInfo
import javax.inject.Inject

/**
 * Closes the customer's account at the issuer backend. A refusal comes back as an error whose body
 * says why: the balance left on the account or the days to wait for open transactions.
 */
class Repository @Inject constructor(private val service: SmartphoneNetworkService) {

    suspend fun get(): ApiCallResult<Unit> {
        val response = service.closeAccount()
        if (response.isSuccessful) {
            return ApiSuccess(Unit)
        }
        val body = response.errorBody()?.string()
        val info = body?.let {
            runCatching { SdkRetrofitClient.moshiBuilder().build().adapter(CloseAccountErrorResultInfo::class.java).fromJson(it) }.getOrNull()
        }
        return ApiError(info)
    }
}
