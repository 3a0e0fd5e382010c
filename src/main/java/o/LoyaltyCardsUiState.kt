package o

/**
 * The loyalty cards the payment screen's overlay shows: those the user shows on the payment screen,
 * the most recently used first. No cards, no overlay.
 */
data class LoyaltyCardsUiState(val cards: List<LoyaltyCard> = emptyList())
