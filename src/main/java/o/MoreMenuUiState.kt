/*
 * Holds the more menu's sections, badge state, loading error flag, and wallet ID and badge
 * visibility flags.
 */
package o

data class MoreMenuUiState(
    val hasWalletId: Boolean?,
    val menuSections: List<MoreMenuSection>,
    val badgesUiState: BadgesUiState,
    val menuSectionsDataLoadingError: Boolean = false,
    val showWalletId: Boolean,
    val showBadges: Boolean
)
