package o

/**
 * The state of the more menu's badges card, which MoreMenuUiState holds: Loading, Error, NoMenuError (nothing to show) or Count;
 * any other state leaves the card's badge slot empty.
 */
interface BadgesUiState {
    object Loading : BadgesUiState

    object Error : BadgesUiState

    object NoMenuError : BadgesUiState

    data class Count(val badges: List<Badge>, val count: Int) : BadgesUiState
}
