package o

import ch.melrivel.issuing.walletapp.common.BaseUrlType
import okhttp3.Interceptor

/**
 * Builds the Retrofit services of the scheme or the issuer backend, with extra interceptors if given.
 */
interface BackendService {
    fun <S : Any> create(type: BaseUrlType, service: Class<S>, interceptors: List<Interceptor> = emptyList()): S
}
