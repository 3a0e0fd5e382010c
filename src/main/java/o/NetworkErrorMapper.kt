package o

import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo

/** Turns an exception thrown by a call (no answer, unreadable answer) into an error result. */
object NetworkErrorMapper {
    fun map(e: Exception): ErrorResponseInfo =
        ErrorResponseInfo(messageKey = e.javaClass.name, message = e.message)
}
