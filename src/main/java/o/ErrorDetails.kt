package o

import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo

/** Why a backend call failed: the error thrown (or the module error) and the error body the backend sent, either may be absent. */
data class ErrorDetails(val error: Throwable?, val errorInfo: ErrorResponseInfo?)
