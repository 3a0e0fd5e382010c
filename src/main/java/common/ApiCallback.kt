package common

import o.ViewHost
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A bank login request's answer: a success goes to [onSuccess], an HTTP error to [onHttpError];
 * an error it does not handle, or no answer, closes the view host's step.
 */
abstract class ApiCallback<T>(private val viewHost: ViewHost) : Callback<T> {
  abstract fun onSuccess(response: Response<T>)

  abstract fun onHttpError(code: Int): Boolean

  override fun onResponse(call: Call<T>, response: Response<T>) {
    if (response.isSuccessful) {
      onSuccess(response)
    } else if (!onHttpError(response.code())) {
      viewHost.navigator.dismiss()
    }
  }

  override fun onFailure(call: Call<T>, t: Throwable) {
    viewHost.navigator.dismiss()
  }
}
