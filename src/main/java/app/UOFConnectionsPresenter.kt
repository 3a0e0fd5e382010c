/*
 * Loads the customer's merchant connections from the scheme service in the owner's lifecycle
 * scope, maps them to list items and keeps them sorted. Only once they are loaded does it ask the
 * callback to inflate the base layout, whose attachView then shows them. Cancelling asks through a
 * dialog first. cancelConnection writes the state the backend returns onto the connection,
 * recomputes the expired note and asks the view to redraw. Without an owner, load and cancel do
 * nothing.
 */
package app

import androidx.lifecycle.lifecycleScope
import ch.melrivel.payment.ui.activities.settings.uof.list.UOFConnectionListItem
import ch.melrivel.scheme.sdk.model.UofConnectionResponse
import ch.melrivel.scheme.sdk.model.UofConnectionState
import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService
import ch.melrivel.scheme.sdk.retrofit.model.UofConnectionResponseInfo
import kotlinx.coroutines.launch
import o.AppLogger
import o.UOFConnectionsContract
import o.UofConnectionItemComparator
import org.joda.time.DateTime
import java.time.OffsetDateTime
import javax.inject.Inject

/**
 * The merchant connections (UOF) screen: loads the customer's connections from the scheme backend
 * once the screen registers, shows them by merchant (newest first) with the note on expired ones,
 * asks before cancelling a connection and shows its new state once the backend has cancelled it.
 */
class UOFConnectionsPresenter @Inject constructor(private val service: SmartphoneNetworkService) :
    LayoutOnlyContentPresenter<UOFConnectionsContract.UOFConnectionsView>(), UOFConnectionsContract.UOFConnectionsPresenter {
    /**
     * Null until load succeeds; an attachView before then shows nothing.
     */
    private var connections: MutableList<UOFConnectionListItem>? = null

    override fun load() {
        val owner = owner ?: return
        owner.lifecycleScope.launch {
            val loaded = try {
                val response = service.findUofConnections()
                // An unsuccessful response counts as a failure and shows the error; a successful
                // one with no body gives an empty list.
                if (response.isSuccessful) response.body()?.connections.orEmpty().map(::toListItem) else null
            } catch (e: Exception) {
                AppLogger.error("UserOnFileModule", e, "Loading the merchant connections failed.")
                null
            }
            if (loaded == null) {
                callback?.showUnexpectedError()
                return@launch
            }
            // Kept mutable and in the comparator's order for the view to show.
            connections = loaded.sortedWith(UofConnectionItemComparator()).toMutableList()
            // The base layout attaches the view, which then shows the connections.
            callback?.inflateBaseLayout()
        }
    }

    override fun attachView(view: UOFConnectionsContract.UOFConnectionsView) {
        this.view = view
        // Before the connections are loaded, attaching shows nothing; the later inflate attaches
        // again.
        val connections = connections ?: return
        view.showConnections(connections)
        showExpiredExplanation(connections)
    }

    override fun onDeleteClicked(connection: UofConnectionResponse) {
        view?.showCancelDialog(connection)
    }

    override fun cancelConnection(connection: UofConnectionResponse) {
        val uuid = connection.uofConnectionUuid ?: return
        val owner = owner ?: return
        owner.lifecycleScope.launch {
            val status = try {
                // An exception, an unsuccessful response or an empty body all end the work without
                // showing an error; only an exception is logged.
                service.cancelUofConnection(uuid).takeIf { it.isSuccessful }?.body()
            } catch (e: Exception) {
                AppLogger.error("UserOnFileModule", e, "Cancelling the merchant connection failed.")
                null
            } ?: return@launch
            // The backend's state is matched to UofConnectionState by enum name; valueOf throws
            // IllegalArgumentException for a name with no match.
            connection.connectionState = UofConnectionState.valueOf(status.state.name)
            // The expired note is recomputed from the kept list, so cancelling the last expired
            // connection can hide it.
            connections?.let(::showExpiredExplanation)
            view?.notifyConnectionsChanged()
        }
    }

    private fun showExpiredExplanation(connections: List<UOFConnectionListItem>) {
        // One expired connection is enough to show the note; otherwise it is hidden.
        if (connections.any { it.connectionState == UofConnectionState.EXPIRED }) {
            view?.showExpiredExplanation()
        } else {
            view?.hideExpiredExplanation()
        }
    }

    private fun toListItem(info: UofConnectionResponseInfo) = UOFConnectionListItem().also {
        it.uofConnectionUuid = info.uofConnectionUuid
        it.certificateUuid = info.certificateUuid
        it.merchantUuid = info.merchantUuid
        it.merchantName = info.merchantName
        it.merchantLogoUuid = info.merchantLogoUuid
        it.creationDate = toDateTime(info.creationDate)
        // Converted by enum name like the cancel result, so an unknown name throws.
        it.connectionState = UofConnectionState.valueOf(info.connectionState.name)
        // A connection may have no expiration date, which stays null.
        it.expirationDate = info.expirationDate?.let(::toDateTime)
        it.preferredFinancialAccountId = info.preferredFinancialAccountId
    }

    /**
     * Keeps the instant but not the offset: the Joda DateTime is created in the default time zone.
     */
    private fun toDateTime(date: OffsetDateTime) = DateTime(date.toInstant().toEpochMilli())
}
