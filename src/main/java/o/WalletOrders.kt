package o

import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService
import ch.melrivel.scheme.sdk.retrofit.model.OrderOverviewEntryResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.OrderTypeInfo
import ch.melrivel.scheme.sdk.retrofit.model.TransactionSideInfo
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset
import android.content.SharedPreferences
import android.content.res.Resources
import app.isUnpaidRequest
import app.requestAmountColor
import app.requestStateColor
import app.requestStateText
import app.typeTitle
import ch.melrivel.scheme.sdk.model.OrderState
import ch.melrivel.scheme.sdk.model.OrderType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import app.WAITING_STATES
import ch.melrivel.issuing.walletapp.retrofit.api.SmartphoneNetworkService as IssuerService

/**
 * The wallet's newest orders and its balance, as the order sync (OrdersSyncHandler) refreshes them
 * and the home screen's transaction section (AnimatedStateViewModel) shows them: a refresh loads the
 * newest orders from the scheme backend's order list and the balance from the issuer's account; the
 * section's account is the balance as shown ("CHF 100.00"), loaded when first observed, its items
 * the newest orders, and its pending count the orders that wait for the customer. The loaded
 * balance and its currency are also stored in the settings (SettingKey.Balance, SettingKey.Currency),
 * where the unload form reads the most that can be unloaded and the unload its currency. The sync's
 * order synchronisation reloads the order store that the history pages.
 */
class WalletOrders(
    private val scheme: SmartphoneNetworkService,
    private val issuer: IssuerService,
    private val title: String,
    private val settings: SharedPreferences,
    private val resources: Resources,
    private val history: TransactionHistory,
) : DescriptionProvider, TransactionFetchWorker, OrderSynchronizer, BalanceSource, OrdersInput {

    private val orders = MutableStateFlow<List<OrderOverviewEntryResponseInfo>?>(null)
    private val balance = MutableStateFlow<String?>(null)

    override suspend fun refresh() {
        scheme.orderList(SINCE_EVER, RECENT, "").body()?.let { orders.value = it.propertyEntries }
        issuer.getAccount().body()?.balance?.let {
            balance.value = it.currency + " " + AmountFormatter.format(it.amount)
            settings.edit().putString(SettingKey.Balance.key, it.amount.toPlainString())
                .putString(SettingKey.Currency.key, it.currency).apply()
        }
    }

    override suspend fun syncOrders(accountId: String?) = history.refreshOrders(null)

    /** The account is known by its balance here; null until loaded. */
    override fun currentId(): String? = balance.value

    /** The customer's own request or send waits for the other person, not for the customer. */
    override fun observePendingCount(): Flow<Int?> = orders.map { list ->
        list?.count { it.orderState in WAITING_STATES && it.transactionSide == TransactionSideInfo.DEBIT && it.orderType != OrderTypeInfo.P2P_SEND_MONEY }
    }

    override fun observeAccount(): Flow<String?> = balance.onStart {
        if (balance.value == null) {
            runCatching { refresh() }.onFailure { AppLog.debug(TAG, "Orders and balance could not be loaded.") }
        }
    }

    override suspend fun loadItems(account: String): List<Transaction> = orders.value.orEmpty().map { order ->
        val type = order.orderType?.let { OrderType.valueOf(it.name) }
        val state = order.orderState?.let { OrderState.valueOf(it.name) }
        val sign = if (isUnpaidRequest(type, state)) "" else if (order.transactionSide == TransactionSideInfo.CREDIT) "+" else "-"
        // A request's state in its colours, as the history's rows show it (home's card binds the history's row holder).
        InternalTransaction(InternalTransaction.Details(InternalTransaction.Record(
            order.orderUuid.toString(),
            typeTitle(type)?.let(resources::getString)
                ?: order.merchantName ?: (if (order.transactionSide == TransactionSideInfo.CREDIT) order.p2pSenderMobileNr ?: order.p2pRecipientMobileNr
                    else order.p2pRecipientMobileNr ?: order.p2pSenderMobileNr),
            sign + AmountFormatter.format(order.requestedAmount ?: java.math.BigDecimal.ZERO),
            requestStateText(type, state, order.transactionSide == TransactionSideInfo.CREDIT)?.let(resources::getString),
            requestStateColor(state),
            requestAmountColor(type, state),
        )))
    }

    override suspend fun loadTitle(account: String) = title

    override fun observeEnabled(): Flow<Boolean> = flowOf(true)

    private companion object {
        const val TAG = "WalletOrders"
        const val RECENT = 3
        val SINCE_EVER: OffsetDateTime = OffsetDateTime.ofInstant(Instant.EPOCH, ZoneOffset.UTC)
    }
}
