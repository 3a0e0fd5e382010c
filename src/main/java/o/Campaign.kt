package o

/**
 * A tracked campaign screen (o.CampaignNavigation.CampaignScreen): its analytics path and whether it is tracked.
 */
interface Campaign {
    fun screenPath(): String

    fun isTracked(): Boolean
}
