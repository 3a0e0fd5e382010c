package o

import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo
import okhttp3.ResponseBody
import retrofit2.Response

/** The error answer's body as the backend's error (null without a body); an unreadable one throws Moshi's JsonDataException. */
fun fromResponseBody(body: ResponseBody?): ErrorResponseInfo? =
    body?.string()?.let { MoshiProvider.builder().build().adapter(ErrorResponseInfo::class.java).fromJson(it) }

/** An error answer whose body could not be parsed, as an error naming its status. */
fun Response<*>.toJsonParsingError(e: Exception): ErrorResponseInfo = ErrorMapper.map(this, e)

/** A call that got no answer, as an error naming the exception. */
fun Exception.toBackendError(): ErrorResponseInfo = NetworkErrorMapper.map(this)
