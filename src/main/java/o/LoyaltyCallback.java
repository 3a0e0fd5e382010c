/*
 * Receives either the loaded list of merchant loyalty responses or, when loading fails, a
 * ModuleError.
 */
package o;

import ch.melrivel.scheme.sdk.model.MerchantLoyaltyResponse;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

import java.util.List;

public interface LoyaltyCallback {

    void onLoyaltyLoaded(List<MerchantLoyaltyResponse> loyalty);

    void onError(ModuleError moduleError);
}
