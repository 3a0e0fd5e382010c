package o;

import ch.melrivel.payment.business.wallet.Loyalty;
import ch.melrivel.scheme.sdk.model.LoyaltyProgramType;

/**
 * Moves between the loyalty-card screens.
 */
public interface Router {

    interface Coordinator {
        void openLoyaltyCard(Loyalty loyaltyCard, LoyaltyProgramType loyaltyProgramType);
    }
}
