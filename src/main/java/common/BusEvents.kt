package common

import ch.melrivel.payment.ui.activities.mobilemarketing.coupons.fragments.CouponsTab
import wallet.BusEvent
import wallet.EventKey

/** The events the screens post on the app's event bus, each type its own key. */
object BusEvents {

    /** The coupons tab the user switched to. */
    class CouponsTabSelected {
        companion object : EventKey<CouponsTab> {
            fun create(tab: CouponsTab): BusEvent<CouponsTab> = BusEvent(this, tab)
        }
    }
}
