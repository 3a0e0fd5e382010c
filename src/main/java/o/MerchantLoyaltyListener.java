/*
 * Callback pair for a loyalty request: it receives a list of merchant loyalty responses on success
 * or a ModuleError on failure.
 */
package o;

import ch.melrivel.scheme.sdk.model.MerchantLoyaltyResponse;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

import java.util.List;

public interface MerchantLoyaltyListener {
    void onLoyaltyLoaded(List<MerchantLoyaltyResponse> allocations);

    void onLoyaltyError(ModuleError message);
}
