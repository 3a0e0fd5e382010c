/*
 * Result callback for an order detail request, which gets either the detail response or a module
 * error.
 */
package o;

import ch.melrivel.scheme.sdk.model.OrderDetailResponse;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

public interface OrderCallback {
    void onSuccess(OrderDetailResponse orderDetail);

    void onError(ModuleError error);
}
