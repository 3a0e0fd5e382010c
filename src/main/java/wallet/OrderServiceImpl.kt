/*
 * Both entry points lead into one load call, which runs the order-list request on an IO coroutine
 * and reports to the callback on that background thread, not the main thread. A query by time
 * turns the Joda time into a UTC OffsetDateTime and sends an empty page token. A page query sends
 * its token with the epoch as the since value. A successful body is written to JSON with Moshi and
 * read back with Gson into the library's type.
 */
package wallet

import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo
import ch.melrivel.scheme.sdk.model.OrderOverviewResponse
import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService
import ch.melrivel.scheme.sdk.retrofit.model.OrderOverviewResponseInfo
import ch.melrivel.walletapp.lib.modules.orderprocessing.OrderProcessingError
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import o.JsonConverters
import o.NetworkErrorMapper
import o.OrderOverviewCallback
import o.SdkRetrofitClient
import org.joda.time.DateTime

/**
 * The library's order service over the scheme backend's order list (`GET orders`): the answer in the
 * library's model, which carries the same JSON names, or the backend's (or the network's) error.
 */
class OrderServiceImpl(private val scheme: SmartphoneNetworkService) : OrderService {

    /**
     * SupervisorJob means one failed load does not cancel the scope, so later loads still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun extraCallbackWithResult(since: DateTime, limit: Int?, callback: OrderOverviewCallback) =
        load(OffsetDateTime.ofInstant(Instant.ofEpochMilli(since.millis), ZoneOffset.UTC), limit, "", callback)

    override fun onNavigationEvent(pageToken: String, limit: Int?, callback: OrderOverviewCallback) =
        load(OffsetDateTime.ofInstant(Instant.EPOCH, ZoneOffset.UTC), limit, pageToken, callback)

    private fun load(since: OffsetDateTime, limit: Int?, pageToken: String, callback: OrderOverviewCallback) {
        scope.launch {
            val response = try {
                scheme.orderList(since, limit, pageToken)
            } catch (e: Exception) {
                val error = NetworkErrorMapper.map(e)
                callback.onError(OrderProcessingError(error.messageKey, error.message, e))
                // Returning here keeps the success and error-body handling below from running
                // after a network failure.
                return@launch
            }
            val body = response.body()
            if (response.isSuccessful && body != null) {
                callback.onSuccess(JsonConverters.gson.fromJson(moshi.adapter(OrderOverviewResponseInfo::class.java).toJson(body),
                    OrderOverviewResponse::class.java))
            } else {
                // If the error body is missing or cannot be parsed, error is null and the key
                // falls back to the HTTP status, for example "HTTP 404" with no message.
                val error = response.errorBody()?.string()?.let {
                    runCatching { moshi.adapter(ErrorResponseInfo::class.java).fromJson(it) }.getOrNull()
                }
                callback.onError(OrderProcessingError(error?.messageKey ?: "HTTP ${response.code()}", error?.message))
            }
        }
    }

    private companion object {
        /**
         * A single Moshi instance, built once for the class, serves both adapters.
         */
        val moshi = SdkRetrofitClient.moshiBuilder().build()
    }
}
