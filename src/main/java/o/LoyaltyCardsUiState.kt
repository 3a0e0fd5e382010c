package o

/**
 * The cards state of the payment screen's loyalty-cards overlay: nothing yet, or the cards the user
 * shows on the payment screen, the most recently used first.
 */
sealed interface LoyaltyCardsUiState

/** Before the cards are loaded; the overlay draws nothing. */
object InitialLoyaltyCardsUiState : LoyaltyCardsUiState

data class LoyaltyCardsState(val cards: List<LoyaltyCard>) : LoyaltyCardsUiState
