/*
 * Receives the outcome of an order overview request: either a module error or the response.
 */
package o;

import ch.melrivel.scheme.sdk.model.OrderOverviewResponse;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

public interface OrderOverviewCallback {
    void onError(ModuleError moduleError);

    void onSuccess(OrderOverviewResponse orderOverviewResponse);
}
