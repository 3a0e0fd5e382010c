package o

/**
 * A success's body passed through [transform] (a null body stays null), with its status code;
 * error answers and failures as they are.
 */
fun <D : Any, E : Any, R : Any> ApiResult<D, E>.map(transform: (D) -> R?): ApiResult<R, E> = when (this) {
    is ApiResult.Success -> ApiResult.Success(value?.let(transform), code)
    is ApiResult.ErrorResponse -> ApiResult.ErrorResponse(error, code)
    is ApiResult.Failure -> ApiResult.Failure(error)
}
