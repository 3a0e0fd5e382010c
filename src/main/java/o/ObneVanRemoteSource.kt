/*
 * Reads, creates or updates, imports and deletes the ObneVan record through a Retrofit service,
 * and turns each outcome into an ApiResult. Each public call runs one service request and hands
 * the Retrofit Response to handleResponse. Successful ObneVanResponseInfo bodies are then mapped
 * to their obneVan field. Exceptions are caught per call and converted by NetworkErrorMapper into
 * a BackendModuleError.
 */
package o

import app.ErrorMapper
import app.NetworkErrorMapper
import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService
import ch.melrivel.scheme.sdk.retrofit.model.CreateOrUpdateObneVanRequestInfo
import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.ObneVanInfo
import ch.melrivel.scheme.sdk.retrofit.model.ObneVanResponseInfo
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError
import com.squareup.moshi.JsonDataException
import retrofit2.Response

/**
 * Every call is wrapped so that thrown exceptions come back as ApiResult.Failure and never reach the
 * caller.
 */
class ObneVanRemoteSource(private val sdkClient: SdkClientHolder) : ObneVanDataSource {
    /**
     * The service is created on first access, so the holder's Retrofit client is only read when
     * the first request is made.
     */
    private val service: SmartphoneNetworkService by lazy {
        sdkClient.sdkRetrofitClient.value.create(SmartphoneNetworkService::class.java)
    }

    override suspend fun getObneVan(): ApiResult<ObneVanInfo, ErrorResponseInfo> = try {
        // Success keeps the status code and maps the body to its obneVan field; failures pass
        // through unchanged.
        service.getObneVan().handleResponse<ObneVanResponseInfo>().map { it.obneVan }
    } catch (e: Exception) {
        ApiResult.Failure(e.toNetworkError())
    }

    override suspend fun createOrUpdateObneVan(info: ObneVanInfo): ApiResult<Unit, ErrorResponseInfo> = try {
        // T is inferred as Unit here, so success carries the status code and whatever body
        // Retrofit returns for Unit.
        service.createOrUpdateObneVan(CreateOrUpdateObneVanRequestInfo(info)).handleResponse()
    } catch (e: Exception) {
        ApiResult.Failure(e.toNetworkError())
    }

    override suspend fun importObneVan(): ApiResult<ObneVanInfo, ErrorResponseInfo> = try {
        service.importObneVan().handleResponse<ObneVanResponseInfo>().map { it.obneVan }
    } catch (e: Exception) {
        ApiResult.Failure(e.toNetworkError())
    }

    override suspend fun deleteObneVan(): ApiResult<Unit, ErrorResponseInfo> = try {
        service.deleteObneVan().handleResponse()
    } catch (e: Exception) {
        ApiResult.Failure(e.toNetworkError())
    }

    // A missing error body gives a failure without details; a malformed one becomes a backend error.
    private inline fun <reified T : Any> Response<T>.handleResponse(): ApiResult<T, ErrorResponseInfo> {
        return if (isSuccessful) {
            // The body is passed as Retrofit returns it, so a successful result may hold a null
            // body.
            ApiResult.Success(body(), code())
        } else {
            try {
                // A new Moshi instance and adapter are built for every error response.
                val adapter = MoshiProvider.builder().build().adapter(ErrorResponseInfo::class.java)
                ApiResult.ErrorResponse(errorBody()?.string()?.let { adapter.fromJson(it) }, code())
            } catch (e: JsonDataException) {
                // Only JsonDataException is caught here. Other exceptions from reading or parsing
                // the error body reach the catch in the public method and become network errors.
                ApiResult.Failure(ErrorMapper.toBackendError(this, e))
            }
        }
    }

    private fun Exception.toNetworkError(): BackendModuleError {
        return NetworkErrorMapper.toNetworkError(this)
    }
}
