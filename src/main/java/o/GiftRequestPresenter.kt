package o

import shared.P2PSendRequestContract

/**
 * The presenter of the P2P send form that can carry a gift (GiftSendRequestFragment): the send and
 * request form's presenter plus the gift picked in the gift browser, and the tracker and view the
 * form reports the gift button to.
 */
interface GiftRequestPresenter : P2PSendRequestContract.P2PPresenter {
    val tracker: AnalyticsService

    val view: P2PSendRequestContract.P2PView?

    /** Rebuilds the gift attachment of [giftId]. */
    fun onGiftSelected(giftId: String)
}
