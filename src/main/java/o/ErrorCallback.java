/*
 * Callback with one method for a merchant loyalty response and one for a module error.
 */
package o;

import ch.melrivel.scheme.sdk.model.MerchantLoyaltyResponse;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

public interface ErrorCallback {

    void onLoyaltyResponse(MerchantLoyaltyResponse merchantloyaltyresponse);

    void onError(ModuleError moduleerror);
}
