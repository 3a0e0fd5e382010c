package o

import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.ObneVanInfo

/**
 * Remote operations on the MELRIVEL ID; each call returns an ApiResult holding either the value or
 * ErrorResponseInfo instead of throwing for API errors.
 */
interface ObneVanRepository {
    suspend fun getObneVan(

    ): ApiResult<ObneVanInfo, ErrorResponseInfo>

    suspend fun updateObneVan(
        info: ObneVanInfo
    ): ApiResult<Unit, ErrorResponseInfo>

    suspend fun createObneVan(

    ): ApiResult<ObneVanInfo, ErrorResponseInfo>

    suspend fun deleteObneVan(

    ): ApiResult<Unit, ErrorResponseInfo>
}
