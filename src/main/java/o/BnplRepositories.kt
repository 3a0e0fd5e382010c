package o

import ch.melrivel.issuing.walletapp.retrofit.model.GetBnplEligibilityResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo
import common.NetworkServiceFactory
import retrofit2.Retrofit

/** The pay-later preferences repository is the preferences API (BnplPreferencesApi) under the name its implementation gives it. */
typealias BnplPreferencesRepository = BnplPreferencesApi

/** The scheme API answers a preference change with no body. */
typealias UpdateBnplPreferencesResponseInfo = Unit

/** Gives the preferences repository the scheme backend's service factory (with the session). */
interface RetrofitClientProvider {
    val retrofitClient: NetworkServiceFactory
}

/** Gives the eligibility repository the Retrofit instance of the pay-later backend, built on first use. */
interface SdkProvider {
    val retrofitSdkClient: Lazy<Retrofit>
}

interface BnplEligibilityContract {
    /** Whether the user may use pay later. */
    interface Repository {
        suspend fun getEligibility(): ApiResult<GetBnplEligibilityResponseInfo, ErrorResponseInfo>
    }
}
