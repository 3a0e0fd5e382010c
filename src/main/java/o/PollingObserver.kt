/*
 * Repeatedly sends GET requests for a payload string until a subclass accepts a response, or until
 * failures continue past a timeout, then reports the outcome to one ResultObserver. startObserving
 * resets state and sends the first poll. The class is its own request listener, so onSuccess and
 * onError decide whether to post a PollingRunnable on the Handler after pollingIntervalMillis.
 * onPollingInterval can replace the payload and interval and schedule a poll, or end observing.
 */
package o

import android.os.Handler
import app.BackendService as RequestExecutor
import app.CancelableRequest as Disposable
import app.RegistrationPoller
import ch.melrivel.walletapp.lib.commons.util.DispatchQueueHelper as Scheduler
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO
import ch.melrivel.walletapp.lib.modules.backendcommunication.enums.HttpRequestType
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleFailureError
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.network.BackendModuleNetworkCommunicationError
import o.BackendRequest as Request
import o.BackendResponseListener as RequestListener

abstract class PollingObserver<T>(
    private val requestExecutor: RequestExecutor,
    private val handler: Handler,
    scheduler: Scheduler
) : RegistrationPoller<T>, RequestListener<Void, T> {

    /**
     * Delay before each rescheduled poll. It starts from TimeoutConfig and is replaced by any
     * non-zero interval passed to onPollingInterval.
     */
    private var pollingIntervalMillis: Long
    private var timeoutMillis: Long
    /**
     * Start of the timeout window, set on start and on every successful response. For example,
     * with timeoutMillis 30000 and a success at t=0, a network error at t=25000 schedules another
     * poll, while one at t=31000 is reported to the observer.
     */
    private var lastPollingTimestamp: Long = 0L
    private var isObserving: Boolean = false
    private var activeObserver: ResultObserver<T>? = null
    private var pendingRequest: Disposable? = null
    private var pollingPayload: String? = null

    init {
        val config = TimeoutConfig()
        Logger.log("Commons", "init called fetching remote")
        pollingIntervalMillis = config.interval
        timeoutMillis = config.timeout
    }

    final override fun isObserving(): Boolean = isObserving

    final override fun startObserving(payload: String, observer: ResultObserver<T>) {
        if (isObserving) {
            Logger.log("Commons", "observing already in progress stopping")
            Logger.log("Commons", "observing stopped")
            stopObserving()
        }
        Logger.log("Commons", "observing started")

        isObserving = true
        pollingPayload = payload
        activeObserver = observer
        // Setting the timestamp here lets the timeout window count from the start even before any
        // response arrives.
        lastPollingTimestamp = System.currentTimeMillis()
        poll(payload)
    }

    final override fun onStopped() {
        Logger.log("Commons", "observing stopped")
        stopObserving()
    }

    private fun stopObserving() {
        pendingRequest?.cancel()
        // A null token makes the Handler drop every pending callback and message, not only the
        // PollingRunnable instances posted by this class.
        handler.removeCallbacksAndMessages(null)

        isObserving = false
        pendingRequest = null
        activeObserver = null
        pollingPayload = null
        lastPollingTimestamp = 0L
    }

    final override fun onPollingInterval(payload: String, interval: Int?) {
        // A missing or zero interval, or a call made while not observing, ends observing instead
        // of scheduling a poll.
        if (isObserving && interval != null && interval != 0) {
            pollingPayload = payload
            pollingIntervalMillis = interval.toLong()

            // Reading the field into a local gives a non-null value for the runnable; it returns
            // early only if the payload is null.
            val pollingPayload = pollingPayload ?: return
            handler.postDelayed(PollingRunnable(this, pollingPayload), pollingIntervalMillis)
        } else {
            stopObserving()
        }
    }

    /**
     * The responsibility of this method is to publish a new GET request into the Request Executor.
     */
    internal fun poll(url: String) {
        val request: Request<Void> = requestExecutor.createRequest(url, HttpRequestType.GET, null, null, 0)
        pendingRequest = requestExecutor.execute(request, this)
    }

    override fun onSuccess(modelRequest: Request<Void>, response: T?, meta: ResponseMetaDTO) {
        // Responses that arrive after observing has stopped are ignored.
        if (!isObserving) return

        lastPollingTimestamp = System.currentTimeMillis()

        // A null response counts as not accepted and schedules another poll. Once a response is
        // accepted, the result goes to the observer and no further poll is posted, although
        // isObserving stays true.
        val shouldHandle = response != null && handleResponse(response)
        if (shouldHandle) {
            activeObserver?.onResult(response!!)
        } else {
            val pollingPayload = pollingPayload ?: return
            handler.postDelayed(PollingRunnable(this, pollingPayload), pollingIntervalMillis)
        }
    }

    override fun onError(modelRequest: Request<Void>, error: BackendModuleError, meta: ResponseMetaDTO) {
        if (!isObserving) return

        // Only failure and network communication errors are retried, and only while within
        // timeoutMillis of the last timestamp. Any other error type goes straight to the observer.
        if (error is BackendModuleFailureError || error is BackendModuleNetworkCommunicationError) {
            val currentTime = System.currentTimeMillis()
            Logger.log("Commons", "shouldProcess: ${currentTime - lastPollingTimestamp > timeoutMillis}")
            Logger.log("Commons", "current: $currentTime lastPollingTimestamp$lastPollingTimestamp")

            if (currentTime - lastPollingTimestamp <= timeoutMillis) {
                val pollingPayload = pollingPayload ?: return
                handler.postDelayed(PollingRunnable(this, pollingPayload), pollingIntervalMillis)
                return
            }
            // If the cycle is over the timeout
        }

        // Every reported error, retried first or not, reaches the observer wrapped in a
        // BackendModuleFailureError with the timeout key, and the original error is kept as its
        // cause.
        activeObserver?.onError(
            BackendModuleFailureError(
                "NotificationModule.exception.timeout",
                error.message,
                error
            )
        )
    }

    /**
     * The result of this method decides whether the value received should be propagated to the
     * [activeObserver] or not. In case it should not be propagated, then the Polling will trigger once more.
     */
    abstract fun handleResponse(response: T): Boolean
}
