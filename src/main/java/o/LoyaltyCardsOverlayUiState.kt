/*
 * Wraps a LoyaltyCardsUiState for the overlay; create builds one from the value it is given.
 */
package o

data class LoyaltyCardsOverlayUiState(
    val loyaltyCardsUiState: LoyaltyCardsUiState
) {
    companion object {
        fun create(offset: LoyaltyCardsUiState) =
            LoyaltyCardsOverlayUiState(
                loyaltyCardsUiState = offset
            )
    }
}
