package o

import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo
import retrofit2.Response

/** Turns an error answer whose body cannot be parsed into an error result naming its status. */
object ErrorMapper {
    fun map(response: Response<*>, e: Exception): ErrorResponseInfo =
        ErrorResponseInfo(messageKey = response.code().toString(), message = e.message)
}
