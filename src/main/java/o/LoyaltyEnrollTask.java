/*
 * Background task that joins or leaves a merchant loyalty program and relays the outcome to its
 * callback. run picks join when the retry flag is set and leave otherwise, passing itself as the
 * listener. Success goes straight to the callbacks and failure goes through the base task's error
 * handling. A module exception thrown by the call is logged under the business tag and reported
 * through onException.
 */
package o;

import android.os.Handler;

import ch.melrivel.scheme.sdk.model.MerchantLoyaltyResponse;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;
import ch.melrivel.walletapp.lib.modules.loyalty.LoyaltyModuleException;

public final class LoyaltyEnrollTask extends BaseTask<TaskCallback> implements TaskListener
{
    private final LoyaltyAction action;
    private boolean retry;
    private final MerchantLoyaltyResponse response;
    
    public LoyaltyEnrollTask(final Handler handler, final Object o, final TaskCallback taskCallback, final LoyaltyAction action, final MerchantLoyaltyResponse response, final boolean retry) {
        super(handler, o, taskCallback);
        this.action = action;
        this.response = response;
        this.retry = retry;
    }
    
    @Override
    public void onError(final ModuleError error, final Object... array) {
        // Errors arriving with extra arguments skip handleError and are reported to the callbacks
        // as failures directly.
        this.callbacks.onFailure(error);
    }
    
    @Override
    public void onFailure(final ModuleError moduleError) {
        this.handleError(moduleError);
    }
    
    @Override
    public void onSuccess(final MerchantLoyaltyResponse merchantLoyaltyResponse) {
        this.callbacks.onSuccess(merchantLoyaltyResponse);
    }
    
    @Override
    public void run() {
        try {
            if (this.retry) {
                this.action.join(this.response.programUuid, this);
                return;
            }
            this.action.leave(this.response.programUuid, this);
        }
        catch (LoyaltyModuleException ex) {
            WLogger.warn("business", ex, new Object[0]);
            this.callbacks.onException(ex);
        }
    }
}
