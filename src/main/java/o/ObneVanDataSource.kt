package o

import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.ObneVanInfo

/**
 * The MELRIVEL ID as the scheme API keeps it: read, create or update, import from the customer's
 * issuer data, delete. Implemented by [ObneVanRemoteSource].
 */
interface ObneVanDataSource {
    suspend fun getObneVan(): ApiResult<ObneVanInfo, ErrorResponseInfo>

    suspend fun createOrUpdateObneVan(info: ObneVanInfo): ApiResult<Unit, ErrorResponseInfo>

    suspend fun importObneVan(): ApiResult<ObneVanInfo, ErrorResponseInfo>

    suspend fun deleteObneVan(): ApiResult<Unit, ErrorResponseInfo>
}
