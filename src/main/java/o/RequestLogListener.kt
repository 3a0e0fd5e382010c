/*
 * Forwards each OkHttp log line to the client's current logCallback, if one is set.
 */
package o

import okhttp3.logging.HttpLoggingInterceptor

class RequestLogListener(private val client: SdkRetrofitClient) : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        client.logCallback?.invoke(message)
    }
}
