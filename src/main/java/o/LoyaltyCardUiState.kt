package o

/**
 * State of one loyalty card on screen.
 */
interface LoyaltyCardUiState
