/*
 * Receives either the merchant loyalty response or a ModuleError that describes the failure.
 */
package o;

import ch.melrivel.scheme.sdk.model.MerchantLoyaltyResponse;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

public interface LoyaltyResultListener {
    void onLoyalty(MerchantLoyaltyResponse response);

    void onError(ModuleError module);

}
