/*
 * Contract between a third-party campaign screen and its listener: the listener hears of attach,
 * close and refresh, and the screen reports a fixed tracked path.
 */
package o

interface CampaignNavigation {
    interface Listener {
        fun onScreenAttached(screen: CampaignScreen)
        fun onClose()

        fun refresh(isAutomatic: Boolean)
    }

    interface CampaignScreen : BaseContract.View, Campaign {
        fun setCampaignSelected(isSelected: Boolean)
        fun showLoading()
        fun showContent()

        override fun screenPath(): String = "/thirdPartyCampaigns"

        override fun isTracked(): Boolean = true
    }
}
