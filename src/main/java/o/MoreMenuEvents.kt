/*
 * Bundles the more menu screen's callbacks, one per user action or screen event.
 */
package o

data class MoreMenuEvents(
    val onBackPressed: () -> Unit,
    val onItemClicked: (MoreMenuItem) -> Unit,
    val onWalletIdClicked: () -> Unit,
    val onBadgesAndChallengesClicked: () -> Unit,
    val onScreenDisplayed: () -> Unit
)
