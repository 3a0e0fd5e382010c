/*
 * Callback contract, extending onDraw, that receives a loyalty module exception.
 */
package o;

import ch.melrivel.walletapp.lib.modules.loyalty.LoyaltyModuleException;

public interface RequiresOptIn extends onDraw {
    void onNavigationEvent(LoyaltyModuleException loyaltyModuleException);
}
