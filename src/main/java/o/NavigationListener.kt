package o

import android.net.Uri
import ch.melrivel.payment.business.payment.dto.PaymentBroadcastDTO
import ch.melrivel.scheme.sdk.model.CampaigningResponse

/**
 * What a navigating screen is told while it is shown: back, its title, a campaign result, a payment
 * broadcast, a deep link, and the location search. A screen overrides what it handles; the rest
 * does nothing (a deep link is then not handled).
 */
interface NavigationListener {
    fun onNavigateBack() {}
    fun onTitleUpdated(title: String)
    fun onCampaignResponse(campaigningResponse: CampaigningResponse) {}
    fun onPaymentBroadcast(dto: PaymentBroadcastDTO) {}
    fun onDeepLink(uri: Uri): Boolean = false
    fun onLocationDisabled() {}
    fun onNoLocation() {}
    fun onNoLocationNotAllowed() {}
    fun onSearchFinished() {}
    fun onDismissed() {}

    /** The analytics path of the screen. */
    fun getTrackingPath(): String
    fun isCancellable(): Boolean
    fun isBackEnabled(): Boolean
}
