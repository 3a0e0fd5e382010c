/*
 * Keeps orders and balance refreshed while the app is in the foreground. onStart creates a
 * main-thread scope and registers a push listener, and onStop undoes both, so sync requests made
 * outside that window do nothing. A P2P_ or PAY_ push, or a direct call to
 * launchOrderAndBalanceSync, runs the worker refresh and the order sync in parallel.
 * Authentication runs only the refresh. Failures are only logged.
 */
package o

import ch.melrivel.injection.annotation.scope.ApplicationScoped
import ch.melrivel.issuing.walletapp.model.AuthenticationResponse
import ch.melrivel.payment.business.securitylibrary.network.auth.token.TokenStatus
import ch.melrivel.scheme.sdk.model.AndroidNotificationData
import ch.melrivel.scheme.sdk.model.NotificationType
import ch.melrivel.walletapp.lib.modules.notification.NotificationModuleException

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

@ApplicationScoped
class OrdersSyncHandler @Inject constructor(
    private val descriptionSync: OrderSynchronizer,
    private val ordersRepository: TransactionFetchWorker,
    private val notificationRegistry: NotificationListenerRegistry,
    private val ordersInput: OrdersInput,
    private val balanceSource: BalanceSource,
) : TokenUpdateListener, AppForegroundListener {

    /**
     * Kept in a field so the same instance added in onStart is removed in onStop.
     */
    private val pushListener = object : PushNotificationListener {
        override fun onNotification(data: AndroidNotificationData): Boolean {

            // Only P2P and payment pushes trigger a sync
            val notificationType: NotificationType? = data.schemeNotificationData?.notificationType
            // A missing scheme payload or type counts as not relevant, and any prefix other than
            // P2P_ or PAY_ triggers nothing.
            val isRelevantForAsyncPaymentFlow = if (notificationType != null) {
                notificationType.value.startsWith("P2P_") ||
                        notificationType.value.startsWith("PAY_")
            } else {
                false
            }
            if (isRelevantForAsyncPaymentFlow) {
                AppLog.debug(
                    TAG,
                    "Push notification received, getting orders",
                )
                launchOrderAndBalanceSync()
            }
            // Returns false whether or not a sync was started.
            return false
        }
    }

    /**
     * Non-null only between onStart and onStop, and every launch goes through scope?. so it is a
     * no-op while null.
     */
    private var scope: CoroutineScope? = null

    override fun onComplete() {
    }

    override fun onAuthenticated(response: AuthenticationResponse?, status: TokenStatus) {
        // Nothing is launched if onStart has not run yet.
        scope?.launch {
            runCatching { ordersRepository.refresh() }.onFailure {
                AppLog.debug(TAG, "Balance sync failed silently.")
            }
        } ?: Unit
        AppLog.info(
            TAG,
            "Orders are not updating on app resume since DISABLE_TRX_LOAD_HOMESCREEN_EXPERIMENT_NAME " +
                "experiment is enabled or experiments aren't loaded yet.",
        )
    }

    override fun onStart() {
        // SupervisorJob keeps one failed sync from cancelling the whole scope, so later pushes can
        // still launch work.
        scope = CoroutineScope(
            SupervisorJob() +
                    Dispatchers.Main,
        )
        notificationRegistry.addListener(
            pushListener,
        )
    }

    @Throws(NotificationModuleException::class)
    override fun onStop() {
        // Unregistering before cancelling stops new pushes from launching into the scope being
        // torn down.
        notificationRegistry.removeListener(
            pushListener,
        )
        scope?.cancel()
        scope = null
    }

    /**
     * Returns the launched Job, or null while stopped.
     */
    fun launchOrderAndBalanceSync() = scope?.launch {
        runCatching { syncOrdersAndBalance() }.onFailure {
            AppLog.debug(TAG, "Order and balance sync failed silently.")
        }
    }

    override fun onReset() = Unit

    override fun onError(e: Throwable) = Unit

    /**
     * Waits for both children. If one throws, the other is cancelled and the error reaches the
     * runCatching above.
     */
    private suspend fun syncOrdersAndBalance() = coroutineScope {
        launch { ordersRepository.refresh() }
        launch { descriptionSync.syncOrders(balanceSource.currentId()) }
    }

    companion object {
        private const val TAG = "TransactionsAndBalanceUpdateService"
    }

}
