package o

/** Reusable function reference for loyalty card click callbacks. */
internal class LoyaltyCardClickReference(
  private val receiver: LoyaltyCardsOverlayViewModel
) : (LoyaltyCard) -> Unit {
  /**
   * Passes each clicked card straight to the view model; nothing is filtered or remembered here.
   */
  override fun invoke(loyaltyCard: LoyaltyCard) {
    receiver.onLoyaltyCardClicked(loyaltyCard)
  }
}
