package o

import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo

import okhttp3.ResponseBody

/**
 * The error the backend sent in an error answer's body; null without a body. A body that is not an
 * ErrorResponseInfo throws Moshi's JsonDataException.
 */
fun fromResponseBody(body: ResponseBody?): ErrorResponseInfo? =
    body?.string()?.let { MoshiProvider.builder().build().adapter(ErrorResponseInfo::class.java).fromJson(it) }
