/*
 * Holds a single loyalty card UI state and derives equality, hash code and string form from it
 * alone, so two instances are equal exactly when their states are equal.
 */
package o

internal class VerticalOffset(
    loyaltyCardUiState: LoyaltyCardUiState,
) {
    /**
     * The UI state for a loyalty card.
     */
    val loyaltyCardUiState: LoyaltyCardUiState = loyaltyCardUiState

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerticalOffset) return false
        val offset = other
        if (loyaltyCardUiState != offset.loyaltyCardUiState) return false
        return true
    }

    override fun hashCode(): Int {
        return loyaltyCardUiState.hashCode()
    }

    /**
     * The string form is labelled SelectedLoyaltyCardUiState, not with this class's name.
     */
    override fun toString(): String {
        return "SelectedLoyaltyCardUiState(loyaltyCardUiState=" + loyaltyCardUiState + ')'
    }
}
