/*
 * Turns backend responses into results or thrown errors: unexpectedResponse wraps a JSON parse
 * failure, unwrap returns the success data or throws, and toBackendError maps an HTTP error to a
 * business error or an unexpected-response error.
 */
package o

import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.business.BackendModuleBusinessError
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleUnexpectedResponseError

import com.squareup.moshi.JsonDataException

import java.io.IOException

import retrofit2.Response

@Throws(IOException::class)
fun <D : Any> unexpectedResponse(
    response: Response<D>,
    e: JsonDataException
): BackendModuleUnexpectedResponseError {
    AppLogger.error("BackendModule", e, "Exception while parsing JSON of server response.")
    // Reads the error body as a string, which can throw IOException, and passes the parse
    // exception along with it.
    return BackendModuleUnexpectedResponseError(
        response.errorBody()?.string(),
        e
    )
}

fun <D : Any> unwrap(result: ApiResult<D, ErrorResponseInfo>): D = when (result) {
    is Success -> result.data
    is HttpError -> throw result.toBackendError()
    is Failure -> throw result.exception
}

fun HttpError<ErrorResponseInfo>.toBackendError(): BackendModuleError =
    body?.let {
        BackendModuleBusinessError(
            serverStatusCode = it.statusCode,
            serverStatusMessage = it.statusMessage
        )
    } ?: BackendModuleUnexpectedResponseError(message = "Received response with status $code, but no body was provided")
