package app

import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService
import ch.melrivel.scheme.sdk.retrofit.model.P2PUpdateStatusRequestInfo
import ch.melrivel.walletapp.lib.modules.orderprocessing.models.OrderDetails
import java.time.format.DateTimeFormatter
import java.util.UUID
import o.AppLogger

// What the transaction detail pages share: the order's date as they show it, and a P2P order's
// status sent to the scheme backend.

private val DETAIL_DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")

/** The order's creation date as a detail page shows it; empty without one. */
internal fun OrderDetails.detailDate(): String = creationDate?.format(DETAIL_DATE).orEmpty()

/** Sends the P2P order's new status; false, with [failure] logged, where the backend refused it or could not be reached. */
internal suspend fun SmartphoneNetworkService.sendP2PStatus(uuid: UUID, status: P2PUpdateStatusRequestInfo, failure: String): Boolean =
    try {
        updateP2PStatus(uuid, status).isSuccessful
    } catch (e: Exception) {
        AppLogger.error("business", e, failure)
        false
    }
