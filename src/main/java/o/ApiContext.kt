package o

import java.util.concurrent.Executor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The white-label backend's Retrofit, shared by the registration presenters: created once
 * ([createRetrofit]) and kept in [retrofit].
 */
class ApiContext(private val baseUrl: String, private val mainThread: Executor) {
  var retrofit: Retrofit? = null

  /** A Retrofit on the backend's base URL with Gson bodies; [onMainThread] answers on the main thread. */
  fun createRetrofit(onMainThread: Boolean): Retrofit {
    val builder = Retrofit.Builder().baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
      .addConverterFactory(GsonConverterFactory.create())
    if (onMainThread) {
      builder.callbackExecutor(mainThread)
    }
    return builder.build()
  }
}
