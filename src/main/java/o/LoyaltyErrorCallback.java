/*
 * Loyalty callback that also receives failures as a LoyaltyModuleException.
 */
package o;

import ch.melrivel.walletapp.lib.modules.loyalty.LoyaltyModuleException;

public interface LoyaltyErrorCallback extends LoyaltyCallback {
    void onError(LoyaltyModuleException loyaltyModuleException);
}
