/*
 * Carries either a successful value or an error message from a request.
 */
package com.selletro.selletro_core.networking

internal sealed class NetworkResult<out T> {
    data class Success<T>(val value: T) : NetworkResult<T>()
    data class Error(val message: String) : NetworkResult<Nothing>()
}
